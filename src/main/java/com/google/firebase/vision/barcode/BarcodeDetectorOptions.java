package com.google.firebase.vision.barcode;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zzqs;
import com.google.android.gms.internal.firebase_ml.zzsk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Options for a barcode detector. You can create barcode detector using methods in {@link
 * BarcodeDetector}.
 */
public class BarcodeDetectorOptions {


  private static final Map<Integer, zzsk> formatMap = new HashMap<>();

  static {
    formatMap.put(BarcodeInfo.FORMAT_CODE_128, zzsk.CODE_128);
    formatMap.put(BarcodeInfo.FORMAT_CODE_39, zzsk.CODE_39);
    formatMap.put(BarcodeInfo.FORMAT_CODE_93, zzsk.CODE_93);
    formatMap.put(BarcodeInfo.FORMAT_CODABAR, zzsk.CODABAR);
    formatMap.put(BarcodeInfo.FORMAT_DATA_MATRIX, zzsk.DATA_MATRIX);
    formatMap.put(BarcodeInfo.FORMAT_EAN_13, zzsk.EAN_13);
    formatMap.put(BarcodeInfo.FORMAT_EAN_8, zzsk.EAN_8);
    formatMap.put(BarcodeInfo.FORMAT_ITF, zzsk.ITF);
    formatMap.put(BarcodeInfo.FORMAT_QR_CODE, zzsk.QR_CODE);
    formatMap.put(BarcodeInfo.FORMAT_UPC_A, zzsk.UPC_A);
    formatMap.put(BarcodeInfo.FORMAT_UPC_E, zzsk.UPC_E);
    formatMap.put(BarcodeInfo.FORMAT_PDF417, zzsk.PDF417);
    formatMap.put(BarcodeInfo.FORMAT_AZTEC, zzsk.AZTEC);
  }

  private final int formatFlags;

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof BarcodeDetectorOptions)) {
      return false;
    }

    BarcodeDetectorOptions other = (BarcodeDetectorOptions) obj;
    // Equality and hashCode depend only on formatFlags. This is what makes them usable as part of
    // the detector cache key.
    return this.formatFlags == other.formatFlags;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(formatFlags);
  }

  /**
   * Builder for {@link BarcodeDetectorOptions}.
   */
  public static class Builder {
    private int formatFlags = BarcodeInfo.FORMAT_NONE;

    /**
     * Sets type of bar code to be detected.
     * @param format the format of the barcode to detect.
     * @param formats optional. Additional formats of barcodes to detect.
     */
    public Builder setFormats(
            @BarcodeInfo.BarcodeFormat int format,
            @BarcodeInfo.BarcodeFormat int... formats) {

      // Calling setFormats again replaces the earlier flags instead of adding to them. The first
      // argument resets the value and the varargs are ORed in. For example,
      // setFormats(FORMAT_QR_CODE, FORMAT_EAN_13) gives 0x0100 | 0x0020 = 0x0120.
      this.formatFlags = format;
      if (formats != null) {
        for (int barcodeFormat : formats) {
          this.formatFlags |= barcodeFormat;
        }
      }

      return this;
    }

    /** Creates a {@link BarcodeDetectorOptions} based on the Builder. */
    public BarcodeDetectorOptions build() {
      return new BarcodeDetectorOptions(formatFlags);
    }
  }

  private BarcodeDetectorOptions(int formatFlags) {
    this.formatFlags = formatFlags;
  }

  /** Returns the format flags selected in the options. */
  public final int getFormatFlags() {
    return formatFlags;
  }

  /** Builds the options proto; no flags selects every known format. */
  public final zzqs.zza toProto() {
    List<zzsk> zzskList =
            new ArrayList<>();

    // FORMAT_NONE (0) means no restriction, so every mapped format is requested. FORMAT_UNKNOWN
    // (-1) has all bits set and so also selects every format through the loop below.
    if (formatFlags == BarcodeInfo.FORMAT_NONE) {
      zzskList.addAll(formatMap.values());
    } else {
      // The order of the list follows HashMap iteration over formatMap, not the numeric order of
      // the flags. Bits with no entry in formatMap are ignored.
      for (Map.Entry<Integer, zzsk> entry : formatMap.entrySet()) {
        if ((formatFlags & entry.getKey()) != 0) {
          zzskList.add(entry.getValue());
        }
      }
    }
    return (zzqs.zza) zzqs.zza.zzof().zzp(zzskList).zzrj();
  }
}
