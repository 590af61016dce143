/*
 * Holds the string names used by the bridge's direct events, mostly in pairs. A name ending in
 * "_Event" is what native code passes to receiveEvent, and its partner without the suffix is the
 * JS prop that the view managers' getExportedCustomDirectEventTypeConstants maps it to. The fields
 * are public static and not final, so any code can reassign them.
 */
package com.tallarix.emotion;

public class EmotionEvents {
    public static String inputKeyboardShow="onInputKeyboardShow";

    public static String inputKeyboardShowEvent="onInputKeyboardShow_Event";

    public static String emotionKeyboardShow="onEmotionKeyboardShow";

    public static String emotionKeyboardShowEvent="onEmotionKeyboardShow_Event";

    public static String emotionKeyboardHide="onEmotionKeyboardHide";

    public static String emotionKeyboardHideEvent="onEmotionKeyboardHide_Event";

    public static String textInput="onTextInput";
    public static String editTextFocus="onEditTextFocus";

    public static String textInputEvent="onTextInput_Event";

    public static String editTextFocusEvent="onEditTextFocus_Event";

    public static String focus="onFocus";

    public static String sendMessage="onSendMessage";

    /**
     * JS prop for text changes; EmotionEditView pairs it with changeTextEvent.
     */
    public static String changeText="onChangeText";

    public static String sendSearchGif="onSendSearchGif";
    public static String sendMessageEvent="onSendMessage_Event";

    public static String changeTextEvent="onChangeText_Event";

    /**
     * Native name EmotionEditView emits when a searched GIF is sent, delivered to the
     * onSendSearchGif prop.
     */
    public static String sendSearchGifEvent="onSendSearchGif_Event";

    public static String gifLongPress="onGifLongPress";

    public static String sendSticker="onSendSticker";

    public static String gifLongPressEvent="onGifLongPress_Event";

    /**
     * JS prop for GIFs sent from the keyboard; EmotionManager pairs it with sendGifEvent.
     */
    public static String sendGif="onSendGif";

    /**
     * Native name EmotionManager emits with a sticker's code and text.
     */
    public static String sendStickerEvent="onSendSticker_Event";

    public static String sendVoice="onSendVoice";

    public static String sendLocation="onSendLocation";

    public static String sendVoiceEvent="onSendVoice_Event";

    public static String sendLocationEvent="onSendLocation_Event";

    public static String sendGifEvent="onSendGif_Event";

    public static String showCallModal="onShowCallModal";
    public static String showCallModalEvent="onShowCallModal_Event";
    public static String showImageModal="onShowImageModal";
    public static String showImageModalEvent="onShowImageModal_Event";
    public static String showGiftPanel="onShowGiftPanel";
    public static String showGiftPanelEvent="onShowGiftPanel_Event";
    public static String hideGiftPanel="onHideGiftPanel";
    public static String hideGiftPanelEvent="onHideGiftPanel_Event";

}
