// Stand-in for the ML SDK's internals (outside code): the barcode engine, decoding the image's pixels with ZXing
// in the formats its options name (all when none are named).
package com.google.android.gms.internal.firebase_ml;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.firebase.FirebaseApp;
import com.google.firebase.vision.barcode.BarcodeDetectorOptions;
import com.google.firebase.vision.barcode.BarcodeInfo;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class zzpk implements zzpv<List<BarcodeInfo>> {
    private static final Map<BarcodeFormat, Integer> FORMATS = new EnumMap<>(BarcodeFormat.class);

    static {
        FORMATS.put(BarcodeFormat.CODE_128, BarcodeInfo.FORMAT_CODE_128);
        FORMATS.put(BarcodeFormat.CODE_39, BarcodeInfo.FORMAT_CODE_39);
        FORMATS.put(BarcodeFormat.CODE_93, BarcodeInfo.FORMAT_CODE_93);
        FORMATS.put(BarcodeFormat.CODABAR, BarcodeInfo.FORMAT_CODABAR);
        FORMATS.put(BarcodeFormat.DATA_MATRIX, BarcodeInfo.FORMAT_DATA_MATRIX);
        FORMATS.put(BarcodeFormat.EAN_13, BarcodeInfo.FORMAT_EAN_13);
        FORMATS.put(BarcodeFormat.EAN_8, BarcodeInfo.FORMAT_EAN_8);
        FORMATS.put(BarcodeFormat.ITF, BarcodeInfo.FORMAT_ITF);
        FORMATS.put(BarcodeFormat.QR_CODE, BarcodeInfo.FORMAT_QR_CODE);
        FORMATS.put(BarcodeFormat.UPC_A, BarcodeInfo.FORMAT_UPC_A);
        FORMATS.put(BarcodeFormat.UPC_E, BarcodeInfo.FORMAT_UPC_E);
        FORMATS.put(BarcodeFormat.PDF_417, BarcodeInfo.FORMAT_PDF417);
        FORMATS.put(BarcodeFormat.AZTEC, BarcodeInfo.FORMAT_AZTEC);
    }

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public zzpk(FirebaseApp app, BarcodeDetectorOptions options) {
        List<BarcodeFormat> formats = new ArrayList<>();
        for (Map.Entry<BarcodeFormat, Integer> format : FORMATS.entrySet()) {
            if (options.getFormatFlags() == BarcodeInfo.FORMAT_NONE || (options.getFormatFlags() & format.getValue()) != 0) {
                formats.add(format.getKey());
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    @Override
    public List<BarcodeInfo> zza(FirebaseVisionImage image) {
        Bitmap bitmap = image.getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        Barcode barcode = new Barcode();
        barcode.format = FORMATS.get(result.getBarcodeFormat());
        barcode.rawValue = result.getText();
        barcode.displayValue = result.getText();
        boolean url = result.getText().matches("(?i)https?://\\S+");
        // Only URL or text is told apart; the ML Kit detector also fills typed values such as
        // email, phone and Wi-Fi, which stay null here.
        barcode.valueFormat = url ? BarcodeInfo.TYPE_URL : BarcodeInfo.TYPE_TEXT;
        if (url) {
            barcode.url = new Barcode.UrlBookmark();
            barcode.url.url = result.getText();
        }
        ResultPoint[] points = result.getResultPoints();
        // Corner points are ZXing's result points (two for linear codes, finder and alignment
        // centres for QR), not the four clockwise corners the vision SDK reports.
        barcode.cornerPoints = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            barcode.cornerPoints[i] = new Point((int) points[i].getX(), (int) points[i].getY());
        }
        // At most one barcode per image, unlike the ML Kit detector, which can return several.
        return Collections.singletonList(new BarcodeInfo(barcode));
    }
}
