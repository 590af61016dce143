package com.google.firebase.ml.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import com.google.android.gms.internal.firebase_ml.zzja;
import com.google.android.gms.internal.firebase_ml.zziu;
import com.google.android.gms.internal.firebase_ml.zziz;
import com.google.android.gms.internal.firebase_ml.zzjk;
import com.google.android.gms.internal.firebase_ml.zzjl;
import com.google.android.gms.internal.firebase_ml.zzjm;
import com.google.android.gms.internal.firebase_ml.zzjr;
import com.google.android.gms.internal.firebase_ml.zzjs;
import com.google.android.gms.internal.firebase_ml.zzjt;
import com.google.android.gms.internal.firebase_ml.zzjx;
import com.google.android.gms.internal.firebase_ml.zzqs;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.ml.vision.document.LanguageHints;
import com.google.firebase.ml.vision.document.VisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.google.firebase.token.IdToken;
import com.google.firebase.vision.barcode.BarcodeDetectorOptions;
import com.google.firebase.vision.barcode.BarcodeInfo;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;
import com.google.firebase.ml.vision.image.ImageMetadata;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseVisionTest {

    /**
     * Each test passes its own name, since FirebaseApp refuses a second app under a name already
     * in use.
     */
    private static FirebaseApp app(String name) {
        return FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build(), name);
    }

    /**
     * Set cells are drawn black and the rest white, one pixel per cell of the 200×200 matrix.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void keepsOneInstancePerAppAndCachesItsDetectors() {
        FirebaseVision vision = FirebaseVision.getInstance(app("a"));
        // One FirebaseVision per app: looking the app up again by name gives the same object, and
        // another app gets a new one.
        assertSame(vision, FirebaseVision.getInstance(FirebaseApp.getInstance("a")));
        assertNotSame(vision, FirebaseVision.getInstance(app("b")));

        // The no-argument detectors are cached, so repeated calls return one object.
        assertSame(vision.getBarcodeDetector(), vision.getBarcodeDetector());
        assertSame(vision.getFaceDetector(), vision.getFaceDetector());
        assertEquals(FirebaseVisionTextRecognizer.TYPE_ON_DEVICE, vision.getOnDeviceTextRecognizer().getType());
        assertEquals(FirebaseVisionTextRecognizer.TYPE_CLOUD, vision.getCloudTextRecognizer().getType());
        // Turning data collection off makes the instance report itself unavailable.
        vision.setDataCollectionEnabled(false);
        assertEquals(false, vision.isAvailable());
    }

    @Test
    public void detectsAQrCodeDrawnIntoABitmap() throws Exception {
        FirebaseVision vision = FirebaseVision.getInstance(app("qr"));
        // QR only, so the single result must be the drawn code; its text is a URL, hence TYPE_URL.
        BarcodeDetectorOptions qrOnly = new BarcodeDetectorOptions.Builder().setFormats(BarcodeInfo.FORMAT_QR_CODE).build();
        List<BarcodeInfo> found = vision.getBarcodeDetector(qrOnly).detectInImage(FirebaseVisionImage.fromBitmap(qr("https://example.org/a"))).getResult();

        assertEquals(1, found.size());
        assertEquals("https://example.org/a", found.get(0).getRawValue());
        assertEquals(BarcodeInfo.FORMAT_QR_CODE, found.get(0).getFormat());
        assertEquals(BarcodeInfo.TYPE_URL, found.get(0).getValueFormat());
    }

    @Test
    public void barcodeOptionsNameTheirFormatsOrAll() {
        BarcodeDetectorOptions two = new BarcodeDetectorOptions.Builder().setFormats(BarcodeInfo.FORMAT_QR_CODE, BarcodeInfo.FORMAT_AZTEC).build();
        // Formats combine as bit flags; toProto lists one entry per format, and options with none
        // set list all thirteen.
        assertEquals(BarcodeInfo.FORMAT_QR_CODE | BarcodeInfo.FORMAT_AZTEC, two.getFormatFlags());
        assertEquals(2, ((List<?>) two.toProto().get("formats")).size());
        assertEquals(13, ((List<?>) ((zzqs.zza) new BarcodeDetectorOptions.Builder().build().toProto()).get("formats")).size());
    }

    @Test
    public void buildsTextFromADocumentWithBreaksAndLanguages() {
        // A space break carrying "en"; the word's recognised language is read from its break.
        zzjt space = new zzjt(new zzjk("SPACE", false), List.of(new zziz("en")));
        zzjt end = new zzjt(new zzjk("LINE_BREAK", false), List.of());
        zzja box = new zzja(List.of(new Point(10, 20), new Point(50, 40)));
        // The word "hi" has two symbols: H with no break, then i followed by a space.
        zzjx hi = new zzjx(box, space, 0.9f, List.of(new zzjr(box, null, 0.9f, "H"), new zzjr(box, space, 0.9f, "i")));
        zzjx you = new zzjx(box, end, 0.8f, List.of(new zzjr(box, end, 0.8f, "u")));
        // A page without a block list adds no blocks.
        zzjs document = new zzjs("Hi u\n", List.of(new zzjl(null), new zzjl(List.of(
                new zziu(box, space, 0.85f, List.of(new zzjm(box, space, 0.85f, List.of(hi, you))))))));

        // The factor 2 divides coordinates: the box's right edge of 50 becomes 25.
        VisionText text = VisionText.fromDocument(document, 2f);
        VisionText.Paragraph paragraph = text.getBlocks().get(0).getParagraphs().get(0);
        assertEquals("Hi u\n", paragraph.getText());
        VisionText.Word first = paragraph.getWords().get(0);
        assertEquals(VisionText.TextBreak.SPACE, first.getDetectedBreak().getBreakType());
        assertEquals("en", first.getRecognizedLanguages().get(0).getLanguageCode());
        assertEquals(2, first.getSymbols().size());
        assertEquals(25, first.getBoundingBox().right);
    }

    @Test
    public void optionsValidateAndSortTheirLanguages() {
        // A mutable list, so adding "fr" after build shows that the hints kept their own list.
        List<String> languages = new ArrayList<>(Arrays.asList("zh", "en"));
        LanguageHints hints = new LanguageHints.Builder().setLanguages(languages).build();
        languages.add("fr");
        assertEquals(List.of("zh", "en", "fr"), languages);
        // Hints come back sorted, and hints are equal when built from the same languages in
        // another order.
        assertEquals(List.of("en", "zh"), hints.getLanguages());
        assertEquals(hints, new LanguageHints.Builder().setLanguages(List.of("zh", "en")).build());
        assertEquals(new FirebaseVisionCloudTextRecognizerOptions.Builder().setModelType(2).build(),
                new FirebaseVisionCloudTextRecognizerOptions.Builder().setModelType(2).build());
        // Model type 3 is refused by the setter itself, not at build().
        assertThrows(IllegalArgumentException.class, () -> new FirebaseVisionCloudTextRecognizerOptions.Builder().setModelType(3));
        // Width 0 and rotation 4 are likewise refused by the setters.
        assertThrows(IllegalArgumentException.class, () -> new ImageMetadata.Builder().setWidth(0));
        assertThrows(IllegalArgumentException.class, () -> new ImageMetadata.Builder().setRotation(4));
    }

    @Test
    public void readsTheTokensClaims() {
        // exp becomes the expiration time; the provider is read from the nested "firebase" map.
        IdToken token = new IdToken("t", Map.of("auth_time", 100, "exp", 200, "firebase", Map.of("sign_in_provider", "phone")));
        assertEquals(100, token.getAuthTime());
        assertEquals(200, token.getExpirationTime());
        assertEquals("phone", token.getSignInProvider());
    }

    @Test
    public void theFaceDetectorRefusesNarrowImagesWithContours() {
        FirebaseVision vision = FirebaseVision.getInstance(app("faces"));
        FirebaseVisionFaceDetectorOptions contours = new FirebaseVisionFaceDetectorOptions.Builder()
                .setContourMode(FirebaseVisionFaceDetectorOptions.ALL_CONTOURS).build();
        // 16×64 pixels: contour mode throws on it, while the default face detector just finds
        // nothing.
        FirebaseVisionImage narrow = FirebaseVisionImage.fromBitmap(Bitmap.createBitmap(16, 64, Bitmap.Config.ARGB_8888));
        assertThrows(IllegalArgumentException.class, () -> vision.getFaceDetector(contours).detectInImage(narrow));
        assertTrue(vision.getFaceDetector().detectInImage(narrow).getResult().isEmpty());
    }
}
