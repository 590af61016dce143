/*
 * Builds the native chat input bar for a React Native screen and reports user actions to
 * JavaScript as direct events aimed at the root layout's id. createViewInstance creates the root
 * layout, and initView inflates the bar into it, stores its widgets in static fields, and wires
 * the click, touch, text, focus and sticker-send listeners. The @ReactMethod calls and props then
 * act on those same static fields, so they reach the views of the most recently created instance
 * and need initView to have run first. The flags isEmojiKeyboardShow and isShowGiftPanel track two
 * panels drawn on the JavaScript side, and showing either one first hides the other and the soft
 * keyboard.
 */
package com.tallarix.emotion;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.changqi.tallarix.R;
import com.valnezo.sdk.model.DTImage;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.visible.callback.CollectionExistsCallback;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.messaging.DTStoreSticker;
import com.valnezo.store.widget.DTStoreEditView;
import com.valnezo.store.widget.DTStoreKeyboard;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.tallarix.fly.DensityUtil;
import com.tallarix.fly.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Map;

public class ConversationBottomView extends SimpleViewManager<LinearLayout> implements View.OnClickListener {
    private static String TAG = ConversationBottomView.class.getSimpleName();

    private ReactApplicationContext mContext;


    /**
     * Root view handed back to React; every receiveEvent call uses its id as the target, and each
     * createViewInstance overwrites it.
     */
    private static LinearLayout mLinearLayout;

    //默认是1
    private static int lineNum = 1;

    private static DTStoreKeyboard dtStoreKeyboard;
    private static ImageView ivVoice;
    private static ImageView ivImage;
    private static ImageView ivCall;
    private static ImageView ivLocation;
    private static ImageView ivGift;
    private static ImageView ivEmoji;
    private static DTStoreEditView dtStoreEditView;
    private static ImageView ivSend;

    /**
     * Baseline height for the line-change comparison: seeded with the edit view's minimum height,
     * raised to the measured height when the field grows, and reset to the minimum when it
     * shrinks.
     */
    private static int editHeight = 0;
    private static LinearLayout llActionContainer;
    /**
     * onClick reads isShowVoiceModal and sends no voice event while it is true.
     */
    public static boolean isShowVoiceModal = false;
    public static boolean isShowImageModal = false;
    public static boolean isShowCallModal = false;
    /**
     * Set by the show methods and cleared by the hide methods; the hide methods act and emit only
     * while their flag is set, so repeated hide calls send no duplicate events.
     */
    public static boolean isShowGiftPanel = false;
    public static boolean isEmojiKeyboardShow = false;
    public static boolean isInputKeyboardShow = false;

    /**
     * Keeps the application context, which supplies both the JS event emitter and the current
     * activity used for the soft keyboard and UI-thread posting.
     */
    public ConversationBottomView(ReactApplicationContext reactContext) {
        super();
        this.mContext = reactContext;

    }

    /**
     * Returns a horizontal row that fills the parent's width and wraps its content's height.
     */
    private LinearLayout generateEditView() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    /**
     * Converts density-independent pixels to pixels through DensityUtil, using the stored context.
     */
    private int dpToPx(float size) {
        return DensityUtil.dpToPx(mContext, size);
    }

    /**
     * The type string is forwarded to JS as hideType: a touch on the edit field passes "fast",
     * every other caller passes "slow". Only when the panel is marked shown does it emit, clear
     * the flag and grey the emoji icon.
     */
    private void hideEmojiKeyboard(String type) {

        if (isEmojiKeyboardShow) {
            WritableMap event = Arguments.createMap();
            event.putString("hideType", type);
            mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.emotionKeyboardHideEvent, event);
            isEmojiKeyboardShow = false;
            ivEmoji.setImageResource(R.drawable.icon_emoji_gray);
        }
    }

    /**
     * 隐藏礼物板子
     */
    private void hideGiftPanel() {
        // The flag is cleared and the icon greyed before the event goes out; the event payload is
        // an empty map.
        if (isShowGiftPanel) {
            isShowGiftPanel = false;
            ivGift.setImageResource(R.drawable.icon_gift_gray);
            WritableMap event = Arguments.createMap();
            mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.hideGiftPanelEvent, event);
        }
    }

    /**
     * Hides the soft keyboard through the window token of the given view; does nothing while there
     * is no current activity.
     */
    private void hideSoftInput(View v) {
        if (mContext.getCurrentActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    /**
     * 初始化底部控件
     */
    private void initView(@NonNull ThemedReactContext reactContext) {
        // The root fills the width and wraps its height so the bar's height follows the edit field
        // as it grows.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout.setLayoutParams(lp);

        // Inflated without a parent, so the layout file's root layout attributes are not applied;
        // addView below gives it default params inside the root.
        RelativeLayout rlLayoutView = (RelativeLayout) LayoutInflater.from(reactContext.getCurrentActivity()).inflate(R.layout.layout_bottom_view, null);
        ivEmoji = rlLayoutView.findViewById(R.id.iv_emoji);
        ivSend = rlLayoutView.findViewById(R.id.iv_send);
        dtStoreKeyboard = rlLayoutView.findViewById(R.id.dt_keyboard);
        dtStoreEditView = rlLayoutView.findViewById(R.id.dt_editView);
        ivVoice = rlLayoutView.findViewById(R.id.iv_voice);
        ivImage = rlLayoutView.findViewById(R.id.iv_image);
        ivCall = rlLayoutView.findViewById(R.id.iv_call);
        ivGift = rlLayoutView.findViewById(R.id.iv_gift);
        ivLocation = rlLayoutView.findViewById(R.id.iv_location);
        llActionContainer = rlLayoutView.findViewById(R.id.ll_action_container);
        RelativeLayout rlEditContainer = rlLayoutView.findViewById(R.id.rl_edit_container);
        ValnezoStore.setKeyboard(dtStoreKeyboard);
        ValnezoStore.setEditText(dtStoreEditView);
        mLinearLayout.addView(rlLayoutView);


        // These five buttons share this class's onClick, which dispatches on the view id; the
        // emoji and send buttons get their own listeners below.
        ivVoice.setOnClickListener(this);
        ivImage.setOnClickListener(this);
        ivCall.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        ivLocation.setOnClickListener(this);


        // getHeight would still be 0 before the first layout pass, so the baseline starts from the
        // minimum height instead.
        editHeight = dtStoreEditView.getMinHeight();
        //表情按钮点击事件
        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log(TAG, "ivEmoji");

                // Acts as a toggle driven by isEmojiKeyboardShow.
                if (isEmojiKeyboardShow) {
                    // 隐藏表情板子
                    hideEmojiKeyboard("slow");

                } else {
                    // 显示表情板子
                    showEmojiKeyboard();
                }
            }
        });


        //发送按钮点击事件
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log(TAG, "ivSend");
                // Text is trimmed, so whitespace-only input sends nothing; after sending, the
                // field is cleared and the send icon returns to grey.
                String content = dtStoreEditView.getText().toString().trim();
                if (content.length() > 0) {
                    WritableMap event = Arguments.createMap();
                    event.putString("content", dtStoreEditView.getText().toString().trim());

                    mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.sendMessageEvent, event);
                    dtStoreEditView.setText(null);
                    ivSend.setImageResource(R.drawable.icon_send_gray);
                }
            }
        });


        //编辑框点击事件
        dtStoreEditView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the edit view still handle the touch itself (focus, cursor,
                // soft keyboard) after both panels are closed, the emoji panel with the "fast"
                // hide type.
                hideEmojiKeyboard("fast");
                hideGiftPanel();
                return false;
            }
        });

        dtStoreEditView.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Logger.log(TAG, "beforeTextChanged==height---->" + dtStoreEditView.getHeight());
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.log(TAG, "onTextChanged=" + s.toString());
                // Example: with a minimum height of 40 px, going from one line to two with a
                // measured height of 80 sends direction true and variable 40, and editHeight
                // becomes 80; dropping back to one line at 40 sends direction false and variable
                // 40, and editHeight resets to the minimum.
                int lineCount = dtStoreEditView.getLineCount();

                Logger.log(TAG, "lineHeight=" + dtStoreEditView.getLineHeight());
                Logger.log(TAG, "lineNum========" + lineNum);
                if (lineCount != lineNum) {
                    lineNum = lineCount;
                    Logger.log(TAG, "lineNum=" + lineNum);

                    // The height read here is the edit view's current measured height at the
                    // moment the text changes.
                    int height = dtStoreEditView.getHeight();
                    Logger.log(TAG, "height=" + height);
                    Logger.log(TAG, "editHeight=" + editHeight);
                    WritableMap event = Arguments.createMap();
                    event.putBoolean("direction", height > editHeight);  //如果高度 大于  变化之前的高度为true，表示增加高度 false 表示减少高度
                    event.putInt("variable", Math.abs(height - editHeight));  //高度变化的大小

                    mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.changeTextEvent, event);
                    // Growth keeps the new height as the baseline, while any shrink falls back to
                    // the minimum rather than to the measured height.
                    if (height > editHeight) {
                        editHeight = height;
                    } else {
                        editHeight = dtStoreEditView.getMinHeight();
                    }

                }


                Logger.log(TAG, "lineCount=" + lineCount);
                // Every non-empty change also sends a changeText event with an empty map, so the
                // JS handler receives payloads both with and without direction and variable. An
                // empty field turns the send icon grey again.
                if (s.toString().length() > 0) {
                    ivSend.setImageResource(R.drawable.icon_send_color);
                    WritableMap event = Arguments.createMap();
                    mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.changeTextEvent, event);
                } else {
                    ivSend.setImageResource(R.drawable.icon_send_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.log(TAG, "afterTextChanged= height" + dtStoreEditView.getHeight());
            }
        });

        dtStoreEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each focus gain or loss is reported to JS as editTextFocus with the new state in
                // "focusable"; the branches below only log.
                WritableMap event = Arguments.createMap();
                event.putBoolean("focusable", hasFocus);
                mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.editTextFocusEvent, event);
                if (hasFocus) {
                   Logger.log(TAG, "hasFocus=" + true);

                } else {
                    Logger.log(TAG, "hasFocus=" + false);
                }

            }
        });


        // Listener is registered on ValnezoStore globally. A GIF send also clears the edit text,
        // but a sticker send leaves it untouched.
        ValnezoStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override
            public void onSendDTImage(DTImage dtImage) {
                // Forwards the image's URL string, text, id and pixel size so JS can build the
                // message.
                WritableMap event = Arguments.createMap();
                event.putString("image", dtImage.getImage());
                event.putString("text", dtImage.getText());
                event.putString("id", dtImage.getId());
                event.putInt("width", dtImage.getWidth());
                event.putInt("height", dtImage.getHeight());

                mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.sendGifEvent, event);
                dtStoreEditView.setText(null);
            }

            @Override
            public void onSendSticker(DTStoreSticker sticker) {
                // Forwards only the sticker's code and text.
                WritableMap event = Arguments.createMap();
                event.putString("code", sticker.code);
                event.putString("text", sticker.text);
                mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.sendStickerEvent, event);
            }
        });
    }

    private void setEditTextFocus(boolean focus) {
        // Without an activity there is no UI thread to post to, so nothing happens. Both runnables
        // go onto the UI thread's queue and run in order: when focus is false, the first makes the
        // field unfocusable and clears its focus, then the second makes it focusable and
        // touch-focusable again so a later tap can focus it. When focus is true, only the
        // restoring step has an effect.
        if (mContext.getCurrentActivity() == null) {
            return;
        }
        mContext.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!focus) {
                    if (dtStoreEditView != null) {
                        dtStoreEditView.setFocusable(false);
                        dtStoreEditView.clearFocus();

                    }
                }

            }
        });
        mContext.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dtStoreEditView != null) {

                    dtStoreEditView.setFocusable(true);
                    dtStoreEditView.setFocusableInTouchMode(true);
                }

            }
        });

    }


    /**
     * 显示表情键盘
     */
    private void showEmojiKeyboard() {
        // The soft keyboard and gift panel are closed before the flag is set, so only one input
        // surface is shown at a time; the emoji panel itself is shown by JS on
        // emotionKeyboardShow.
        hideSoftInput(dtStoreEditView);
        hideGiftPanel();
        isEmojiKeyboardShow = true;

        ivEmoji.setImageResource(R.drawable.icon_emoji_color);
        mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.emotionKeyboardShowEvent, Arguments.createMap());


    }

    /**
     * 显示礼物版子
     */
    private void showGiftPanel() {

        // Focus is dropped first so the edit field stops holding the keyboard, then the soft
        // keyboard and the emoji panel are closed before the gift panel is marked shown and JS is
        // told to show it.
        setEditTextFocus(false);

        hideSoftInput(dtStoreEditView);
        hideEmojiKeyboard("slow");


        isShowGiftPanel = true;

        ivGift.setImageResource(R.drawable.icon_gift_color);
        mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.showGiftPanelEvent, Arguments.createMap());


    }


    /**
     * Exposed to JS; drops focus from the edit field through the posted steps in setEditTextFocus.
     */
    @ReactMethod
    public void clearFocus() {
        setEditTextFocus(false);
    }

    @ReactMethod
    public void collectGif(String gifId, Callback callback) {
        // Adds a GIF to the store's collection and reports only success as true or failure as
        // false to JS; the failure code and reason are dropped.
        ValnezoStore.collectGif(gifId, new DTOutcomeListener() {
            @Override
            public void onFailure(int code, String reason) {
                callback.invoke(false);
            }

            @Override
            public void onSuccess() {
                callback.invoke(true);
            }
        });
    }

    @ReactMethod
    public void collectSticker(String stickerId, Callback callback) {
        // Same as collectGif, for stickers.
        ValnezoStore.collectSticker(stickerId, new DTOutcomeListener() {
            @Override
            public void onFailure(int code, String reason) {
                callback.invoke(false);
            }

            @Override
            public void onSuccess() {
                callback.invoke(true);
            }
        });
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Maps each native event name used with receiveEvent to the JS prop that receives it; an
        // event emitted under a name missing from this map has no JS handler to reach.
        MapBuilder.Builder builder = MapBuilder.builder();
        builder.put(EmotionEvents.emotionKeyboardHideEvent, MapBuilder.of("registrationName", EmotionEvents.emotionKeyboardHide));
        builder.put(EmotionEvents.emotionKeyboardShowEvent, MapBuilder.of("registrationName", EmotionEvents.emotionKeyboardShow));
        builder.put(EmotionEvents.sendStickerEvent, MapBuilder.of("registrationName", EmotionEvents.sendSticker));
        builder.put(EmotionEvents.sendGifEvent, MapBuilder.of("registrationName", EmotionEvents.sendGif));
        builder.put(EmotionEvents.sendMessageEvent, MapBuilder.of("registrationName", EmotionEvents.sendMessage));
        builder.put(EmotionEvents.changeTextEvent, MapBuilder.of("registrationName", EmotionEvents.changeText));
        builder.put(EmotionEvents.sendVoiceEvent, MapBuilder.of("registrationName", EmotionEvents.sendVoice));
        builder.put(EmotionEvents.showImageModalEvent, MapBuilder.of("registrationName", EmotionEvents.showImageModal));
        builder.put(EmotionEvents.showCallModalEvent, MapBuilder.of("registrationName", EmotionEvents.showCallModal));
        builder.put(EmotionEvents.showGiftPanelEvent, MapBuilder.of("registrationName", EmotionEvents.showGiftPanel));
        builder.put(EmotionEvents.hideGiftPanelEvent, MapBuilder.of("registrationName", EmotionEvents.hideGiftPanel));
        builder.put(EmotionEvents.sendLocationEvent, MapBuilder.of("registrationName", EmotionEvents.sendLocation));
        builder.put(EmotionEvents.editTextFocusEvent, MapBuilder.of("registrationName", EmotionEvents.editTextFocus));
        builder.put(EmotionEvents.inputKeyboardShowEvent, MapBuilder.of("registrationName", EmotionEvents.inputKeyboardShow));
        builder.put(EmotionEvents.textInputEvent, MapBuilder.of("registrationName", EmotionEvents.textInput));


        return builder.build();
    }

    /**
     * Only a true value changes anything: the emoji button is removed from layout while the action
     * row is hidden but keeps its space; false leaves the current visibility as it is. Relies on
     * initView having run, since both views are static fields.
     */
    @ReactProp(name = "hideVideoAbout")
    public void setHideVideoAbout(LinearLayout view, boolean hideAbout) {
        if (hideAbout) {
            ivEmoji.setVisibility(View.GONE);
            llActionContainer.setVisibility(View.INVISIBLE);
        }

    }

    @ReactMethod
    public void getTextMessageDraft(String chatId) {
        // Loads the saved draft of the private conversation with chatId and puts it in the edit
        // field; an empty or null draft leaves the field as it is, and errors are ignored.
        RongIMClient.getInstance().getTextMessageDraft(Conversation.ConversationType.PRIVATE, chatId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String draft) {
                Logger.log(TAG, "draft="+draft);
                if (!TextUtils.isEmpty(draft)){
                    if (dtStoreEditView != null) {
                        dtStoreEditView.setText(draft);
                    }


                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

    }

    @ReactMethod
    public void hasCollectGif(String gifId, Callback callback) {

        // Reports to JS as a string: "Yes" or "No" when the lookup succeeds, "unKnown" when it
        // fails, so JS must handle three outcomes.
        ValnezoStore.collectionHasGif(gifId, new CollectionExistsCallback() {
            @Override
            public void onSuccess(boolean isCollected) {
                if (isCollected) {
                    callback.invoke("Yes");
                } else {
                    callback.invoke("No");
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                callback.invoke("unKnown");
            }
        });
    }

    @ReactMethod
    public void hasCollectSticker(String stickerId, Callback callback) {

        // Same three-string result as hasCollectGif, for stickers.
        ValnezoStore.collectionHasSticker(stickerId, new CollectionExistsCallback() {
            @Override
            public void onSuccess(boolean isCollected) {
                if (isCollected) {
                    callback.invoke("Yes");
                } else {
                    callback.invoke("No");
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                callback.invoke("unKnown");
            }
        });
    }

    @ReactMethod
    public void hideBottomPanel() {
        // Focus and soft keyboard are dropped first; the panel hides are posted to the UI thread
        // because they change image views, and they run only while an activity exists.
        setEditTextFocus(false);
        if (null != dtStoreEditView) {
            hideSoftInput(dtStoreEditView);
        }

        if (mContext.getCurrentActivity() == null) {
            return;
        }
        mContext.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideGiftPanel();
                hideEmojiKeyboard("slow");
            }
        });



    }

    @Override
    public void onClick(View view) {
        // Voice, image, call and location only emit events for JS to act on; gift is the only case
        // handled natively, as a toggle on isShowGiftPanel.
        int id = view.getId();
        switch (id) {
            case R.id.iv_voice:
                // The voice icon turns to its coloured form here and stays so until
                // restoreRecordButton greys it.
                if (!isShowVoiceModal) {
                    ivVoice.setImageResource(R.drawable.icon_voice_color);
                    WritableMap event = Arguments.createMap();
                    mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.sendVoiceEvent, event);
                }
                break;
            case R.id.iv_image:
                WritableMap event = Arguments.createMap();
                mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.showImageModalEvent, event);
                break;
            case R.id.iv_gift:
                if (isShowGiftPanel) {
                    hideGiftPanel();
                } else {
                    showGiftPanel();
                }

                break;
            case R.id.iv_call:
                WritableMap callEvent = Arguments.createMap();
                mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.showCallModalEvent, callEvent);
                break;
            case R.id.iv_location:
                // The soft keyboard is closed before JS is asked for a location.
                hideSoftInput(dtStoreEditView);
                WritableMap locationEvent = Arguments.createMap();
                mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mLinearLayout.getId(), EmotionEvents.sendLocationEvent, locationEvent);
                break;

        }

    }

    @Override
    @NonNull
    public String getName() {
        // JS looks up this native component and its methods by this name.
        return "ConversationBottomViewManager";
    }

    @Override
    @NonNull
    protected LinearLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        // If creating or wiring the root throws, initView is tried a second time, and
        // mLinearLayout is returned either way.
        try {
            mLinearLayout = new MeasuringLinearLayout(reactContext);
            initView(reactContext);
        } catch (Exception e) {
            initView(reactContext);
        }
        return mLinearLayout;

    }


    @ReactMethod
    public void removeCollectGif(String gifId, Callback callback) {
        // Removes a GIF from the collection; true on success, false on failure, with the failure
        // details dropped.
        ValnezoStore.removeCollectedGif(gifId, new DTOutcomeListener() {
            @Override
            public void onSuccess() {
                callback.invoke(true);
            }

            @Override
            public void onFailure(int code, String reason) {
                callback.invoke(false);
            }
        });
    }

    @ReactMethod
    public void removeCollectSticker(String stickerId, Callback callback) {
        // Same as removeCollectGif, for stickers.
        ValnezoStore.removeCollectedSticker(stickerId, new DTOutcomeListener() {
            @Override
            public void onSuccess() {
                callback.invoke(true);
            }

            @Override
            public void onFailure(int code, String reason) {
                callback.invoke(false);
            }
        });
    }


    @ReactProp(name = "userId")
    public void setUserInfo(LinearLayout view, String userId) {

        // Passes only the user id to the store; every other profile field is sent as an empty
        // string or null.
        Logger.log(TAG, "userId=" + userId);
        ValnezoStore.setUserInfo(userId, "", null, "", "", "", null);
    }

    @ReactMethod
    public void restoreRecordButton() {
        // Puts the voice icon back to grey on the UI thread, undoing the colour set by the voice
        // click; does nothing without an activity.
        Activity activity = mContext.getCurrentActivity();

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivVoice.setImageResource(R.drawable.icon_voice_gray);
                }
            });
        }

    }

    // 每次请求布局后重新按当前尺寸测量并布局
    private class MeasuringLinearLayout extends LinearLayout {

        MeasuringLinearLayout(Context context) {
            super(context);
        }

        @Override
        public void requestLayout() {
            // Each layout request also posts a pass that measures and places the children at the
            // root's current size, so changes inside the bar, such as the edit field growing, get
            // measured and positioned.
            super.requestLayout();
            post(new MeasureLayoutRunnable());
        }

        private class MeasureLayoutRunnable implements Runnable {
            @Override
            public void run() {
                // Skipped while either side is 0, before the first layout; EXACTLY specs keep the
                // root at its current size, so only the children are measured and placed anew.
                if (getWidth() > 0 && getHeight() > 0) {
                    int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
                    int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
                    measure(widthSpec, heightSpec);
                    layout(getLeft(), getTop(), getRight(), getBottom());
                }
            }
        }
    }


    @ReactMethod
    public void saveTextMessageDraft(String chatId) {
        // Saves the trimmed field text as the private conversation's draft, including an empty
        // string when the field is blank; the result is only logged and errors are ignored.
        if (dtStoreEditView == null) {
            return;
        }
        String draft = dtStoreEditView.getText().toString().trim();
        RongIMClient.getInstance().saveTextMessageDraft(Conversation.ConversationType.PRIVATE, chatId, draft, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean saved) {
                Logger.log(TAG, "saved=" + saved);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }


}
