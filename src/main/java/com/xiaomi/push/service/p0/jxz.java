package com.xiaomi.push.service.p0;

@Deprecated
public enum jxz {
  China,
  Global,
  Europe,
  Russia
}
