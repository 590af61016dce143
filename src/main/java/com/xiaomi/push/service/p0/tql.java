/*
 * Mutable holder of two strings, a long, an int and a byte array, written and read through
 * overloaded accessors whose names often differ from the fields they touch.
 */
package com.xiaomi.push.service.p0;

public class tql {
  private String jxz;
  private long mzr;
  private String tql;
  private byte[] ykc;
  private int zqr;

  public long jxz() {
    return mzr;
  }

  public void jxz(int value) {
    this.zqr = value;
  }

  public void jxz(long value) {
    this.mzr = value;
  }

  public void jxz(String value) {
    this.tql = value;
  }

  /**
   * Keeps the caller's array reference, so later changes to that array show through zqr().
   */
  public void jxz(byte[] bytes) {
    this.ykc = bytes;
  }

  public int mzr() {
    return zqr;
  }

  public String tql() {
    return tql;
  }

  /**
   * Writes field jxz, which ykc() returns; tql() returns a different field.
   */
  public void tql(String value) {
    this.jxz = value;
  }

  public String ykc() {
    return jxz;
  }

  public byte[] zqr() {
    return ykc;
  }

}
