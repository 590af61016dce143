/*
 * Deprecated enumeration of four named regions, with no fields or behaviour.
 */
package com.xiaomi.push.service.p0;

@Deprecated
public enum Region {
  China,
  Global,
  Europe,
  Russia
}
