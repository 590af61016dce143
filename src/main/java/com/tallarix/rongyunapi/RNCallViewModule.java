/*
 * Manages a React Native native view for a call screen: it hosts video surfaces, lets a small
 * window be dragged or resized by touch, and forwards headset changes to JavaScript.
 * createViewInstance stores the themed context and root FrameLayout in static fields and reads the
 * screen size that bounds every drag. onTouch captures the touched view's edges on ACTION_DOWN,
 * and handleDrag adjusts those shared ori* edges through the edge helpers on each move and turns
 * them into layout margins on release. The constructor registers a receiver that emits
 * "headsetListener" events and toggles Bluetooth SCO, while the React methods only store beauty,
 * filter and sticker settings in fields.
 */
package com.tallarix.rongyunapi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

import javax.annotation.Nullable;

/**
 * Registered as a lifecycle listener in its constructor, so the host callbacks at the bottom of
 * the class are invoked on it.
 */
public class RNCallViewModule extends ViewGroupManager<FrameLayout> implements LifecycleEventListener{
    /**
     * Static and shared by every instance; each createViewInstance call overwrites it, and the
     * screen-size helpers read it.
     */
    public static ThemedReactContext themedReactContext;
    /**
     * surfaceViewLittle follows the dragged view on every move and gets the new layout params on
     * release; while it is null, only the touched view moves and release just re-lays it out.
     */
    public static SurfaceView surfaceViewLittle, surfaceViewLarge, surfaceViewTemp; //小视窗,大视窗
    public static View viewLittle;//小视窗
    public static FrameLayout frameLayout;
    private static final String TAG = "RNCallViewModule";
    public Integer callStatus = 0;
    public ReactApplicationContext reactApplicationContext;
    private int disconnectReasonInteger = 0;
    public static final String RONG_CALL_VIEW = "RNCallViewManager";
    private AudioManager audioManager;
    //越过屏幕边缘的允许偏移量
    private int offset = 20;
    //是否可以移动
    private boolean canMove = false;

    private int mRawX, mRawY;//触摸点在屏幕中的位置
    private int mStartX, mStartY;//拖动view最开始的位置

    /**
     * 操作滑动view
     */

    protected int screenWidth;
    /**
     * Filled by initScreenSize; until createViewInstance runs they stay 0, which would clamp right
     * and bottom edges near the origin.
     */
    protected int screenHeight;

    /**
     * Raw screen coordinates of the previous event, so each move applies only the distance since
     * the last move, not since ACTION_DOWN.
     */
    protected int lastX;
    protected int lastY;

    /**
     * Holds one of the handle codes below, or 0 between gestures, which matches no case in
     * handleDrag.
     */
    private int dragDirection;

    /**
     * Working edges of the dragged view in parent coordinates; copied from the view on ACTION_DOWN
     * and changed in place by left, right, top, bottom and center.
     */
    private int oriLeft;
    private int oriRight;
    private int oriTop;
    private int oriBottom;


    /**
     * Distinct handle codes; none may be 0, because onTouch uses 0 to mean no handle.
     */
    private final static int LEFT_TOP = 17;
    private final static int RIGHT_TOP = 18;
    private final static int LEFT_BOTTOM = 19;
    private final static int RIGHT_BOTTOM = 20;
    private final static int TOP = 21;
    private final static int LEFT = 22;
    private final static int BOTTOM = 23;
    private final static int RIGHT = 24;
    private final static int CENTER = 25;

    private boolean isBeautyEnabled = true;
    private boolean listenerOpen = false;
    /***
     * bottom
     *
     * @param view
     * @param y　：　view逐渐变大　
     */
    private void bottom(View view, int y) {
        //if buttom > screenhieght , set buttom == screenheight
        oriBottom += y;

        // Uses the literal 20 rather than offset, so the bottom limit equals the other edges'
        // limits only while offset stays 20.
        if ((oriBottom) > (screenHeight + 20)) {
            oriBottom = (screenHeight +20);
        }
        //this main control the modify view  can not be smaller
        if ((oriBottom - oriTop) - 2* 20 < 200) {
            // Height minus both margins must be at least 200, so at least 240 px: with oriTop 100
            // and oriBottom pulled to 300, 200 - 40 = 160 < 200, so oriBottom becomes 340.
            oriBottom = oriTop + 200 + 2 *20;
        }
    }


    /**
     * center 不允许越屏
     *
     * @param view
     */
    private void center(View view, int x, int y) {

        // All four edges shift together, so the size is kept; each clamp below moves the window
        // back and rebuilds the opposite edge from the view's current width or height.
        oriLeft += x;
        oriTop += y;
        oriRight += x;
        oriBottom += y;

        if (oriLeft < -offset) {
            oriLeft = -offset;
            oriRight = oriLeft + view.getWidth();
        }
        if (oriRight > screenWidth + offset) {
            oriRight = screenWidth + offset;
            oriLeft = oriRight - view.getWidth();
        }
        // When the whole window moves, its top is held at 160 px, while resizing from the top edge
        // alone lets it reach -offset.
        if (oriTop < 160) {
            oriTop = 160;
            oriBottom = oriTop + view.getHeight();
        }
        if (oriBottom > screenHeight + offset) {
            oriBottom = screenHeight + offset;
            oriTop = oriBottom - view.getHeight();
        }
    }

    /**
     * Moves only the left edge, limited to -offset, and keeps the width at least 240 px: with
     * oriRight 400 and oriLeft dragged to 200, 400 - 200 - 40 = 160 < 200, so oriLeft becomes 160.
     */
    private void left(View view, int x) {

        oriLeft += x;
        if (oriLeft < -offset) {
            oriLeft = -offset;
        }
        if (oriRight - oriLeft - 2 * offset < 200) {
            oriLeft = oriRight - 2 * offset - 200;
        }
    }

    /**
     * Mirror of left: the right edge is limited to screenWidth + offset and pushed out again if
     * the width would fall below 240 px.
     */
    private void right(View view, int x) {
        oriRight += x;
        if (oriRight > screenWidth + offset) {
            oriRight = screenWidth + offset;
        }
        if (oriRight - oriLeft - 2 *offset < 200) {
            oriRight = oriLeft + 2 *offset + 200;
        }
    }



    /**
     * 初始化屏幕宽高
     */
    protected void initScreenSize() {

        // Needs themedReactContext to be set, so it can only run after createViewInstance has
        // stored it.
        screenHeight = getScreenHeight();
        screenWidth = getScreenWidth();
    }

    /**
     * getMetrics reports the display area available to the app, which can be smaller than the full
     * size that getRealMetrics returns in getRealScreenHeight.
     */
    private Integer getScreenWidth(){
        WindowManager wm = (WindowManager) themedReactContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private Integer getScreenHeight(){
        WindowManager wm = (WindowManager) themedReactContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Unlike getScreenHeight, includes system decoration areas such as navigation bars.
     */
    private int getRealScreenHeight(){
        WindowManager windowManager = (WindowManager) themedReactContext.getSystemService(Context.WINDOW_SERVICE); //获取屏幕管理类
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * x and y are relative to the view, and right - left is its width; corners are tested before
     * edges, so a touch inside a 40 px corner square resizes two edges. A 300 x 420 view touched
     * at (290, 10) gives y < 40 and 300 - 290 = 10 < 40, so RIGHT_TOP.
     */
    protected int getDirection(View view, int x, int y) {
        int left = view.getLeft();
        int right = view.getRight();
        int bottom = view.getBottom();
        int top = view.getTop();
        if (x < 40 && y < 40) {
            return LEFT_TOP;
        }
        if (y < 40 && right - left - x < 40) {
            return RIGHT_TOP;
        }
        if (x < 40 && bottom - top - y < 40) {
            return LEFT_BOTTOM;
        }
        if ((right - left - x < 40) && (bottom - top - y < 40)) {
            return RIGHT_BOTTOM;
        }
        if (x < 40) {
            return LEFT;
        }
        if (y < 40) {
            return TOP;
        }
        if (right - left - x < 40) {
            return RIGHT;
        }
        if (bottom - top - y < 40) {
            return BOTTOM;
        }
        return CENTER;
    }


    /**
     * @param view ：需要拖动的view
     * @return
     */
    public boolean onTouch(final View view, MotionEvent event) {
        // Always returns true, consuming every event of the gesture so ACTION_MOVE and ACTION_UP
        // keep arriving.
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            oriLeft = view.getLeft();
            oriRight = view.getRight();
            oriTop = view.getTop();
            oriBottom = view.getBottom();
            lastY = (int) event.getRawY();
            lastX = (int) event.getRawX();

            //判断触摸点所在的拖动方向（角、边或中心）
            dragDirection = getDirection(view, (int) event.getX(), (int) event.getY());
        }
        // Also called for ACTION_DOWN, where handleDrag does nothing because its switch only
        // handles ACTION_MOVE and ACTION_UP.
        handleDrag(view, event, action);
        // The handle is cleared after handleDrag has handled UP, so the next gesture must start with
        // DOWN to pick one again. Until then, moves hit the default case and do nothing.
        if (action == MotionEvent.ACTION_UP) {
            dragDirection = 0;
        }
        return true;
    }

    private int moveCount = 0;

    /**
     * 处理拖动事件
     *
     * @param view
     * @param event
     */
    protected void handleDrag(View view, MotionEvent event, int action) {

        // Other actions, such as ACTION_CANCEL, fall through untouched, so a cancelled gesture
        // keeps the moved layout without writing layout params.
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Deltas come from raw screen coordinates, so they stay correct while the view
                // itself moves under the finger.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                switch (dragDirection) {
                    case LEFT:
                        left(view, dx);
                        break;
                    case RIGHT:
                        right(view, dx);
                        break;
                    case BOTTOM:
                        bottom(view, dy);
                        break;
                    case TOP:
                        top(view, dy);
                        break;
                    case CENTER:
                        center(view, dx, dy);
                        break;
                    // Corner handles combine one horizontal and one vertical helper; each clamps
                    // its own edge independently.
                    case LEFT_BOTTOM:
                        left(view, dx);
                        bottom(view, dy);
                        break;
                    case RIGHT_BOTTOM:
                        right(view, dx);
                        bottom(view, dy);
                        break;
                    case LEFT_TOP:
                        left(view, dx);
                        top(view, dy);
                        break;
                    case RIGHT_TOP:
                        right(view, dx);
                        top(view, dy);
                        break;
                    default:
                        break;
                }
                // Positions set through layout() last only until the next layout pass, which is
                // why ACTION_UP writes them into layout params.
                view.layout(oriLeft, oriTop, oriRight, oriBottom);
                if (surfaceViewLittle != null){
                    surfaceViewLittle.layout(oriLeft, oriTop, oriRight, oriBottom);
                }
                // Resetting the reference point makes the next delta incremental; without it,
                // movement would add up and the window would run ahead of the finger.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // The same params object goes to both surfaceViewLittle and viewLittle, so both
                // views share one position and size.
                FrameLayout.LayoutParams params = getNewLayoutParams();
                if (params != null){
                    surfaceViewLittle.setLayoutParams(params);
                    viewLittle.setLayoutParams(params);
                }else {
                    view.layout(oriLeft, oriTop, oriRight, oriBottom);
                }
                break;
        }


    }


    /**
     * Both emitters send on the "messageReceiveListener" channel, and JS tells them apart by the
     * eventType key.
     */
    private void videoChatLargeViewTapAction(){
        WritableMap params = Arguments.createMap();
        params.putString("eventType","videoChatLargeViewTapAction");
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("messageReceiveListener", params);
    }

    private void emitSessionRefresh(){
        WritableMap params = Arguments.createMap();
        params.putString("eventType","sessionRefresh");
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("messageReceiveListener", params);
    }

    /**
     * Edits surfaceViewLittle's existing params in place rather than copying them: edges 100, 200,
     * 400, 620 give leftMargin 100, topMargin 200, width 300, height 420. Returns null when there
     * is no surface or its params are not FrameLayout params.
     */
    private FrameLayout.LayoutParams getNewLayoutParams(){
        if (surfaceViewLittle != null && surfaceViewLittle.getLayoutParams() instanceof FrameLayout.LayoutParams){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceViewLittle.getLayoutParams();
            params.leftMargin = oriLeft;
            params.topMargin = oriTop;
            params.width = oriRight - oriLeft;
            params.height = oriBottom - oriTop;
            return params;
        }
        return null;
    }

    /**
     * The top edge may reach -offset here, and the height is kept at least 240 px the same way
     * bottom does.
     */
    private void top(View view, int y){
        oriTop += y;
        if (oriTop < -offset) {
            oriTop = -offset;
        }
        if (oriBottom - oriTop - 2 * offset < 200) {
            oriTop = oriBottom - 2 * offset - 200;
        }
    }


    /**
     * 封装方法：js event emit
     */
    private void sendEvent(String eventName, @Nullable WritableMap params) {
        // Emits through whatever catalyst instance the context holds, without the active-instance
        // check the receiver uses.
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }




    /**
     * 音频输出设备改变广播接受
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This local AudioManager hides the field of the same name.
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            // Uses the adapter's current headset profile state rather than the broadcast's extras;
            // connecting or disconnecting states match neither branch, so nothing is emitted for
            // them.
            if ((intent.getAction().equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                // SCO is switched only while a catalyst instance is active, and only when its
                // state differs, so repeated connect broadcasts do not restart it.
                if (BluetoothHeadset.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {
                    if (reactApplicationContext != null && reactApplicationContext.hasActiveCatalystInstance()) {

                        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("headsetListener", true);
                        if (audioManager.isBluetoothScoOn() == false) {
                            audioManager.setBluetoothScoOn(true);
                            audioManager.startBluetoothSco();
                        }
                    }
                    //蓝牙耳机断开
                } else if ((bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_DISCONNECTED)) {
                    if (reactApplicationContext != null && reactApplicationContext.hasActiveCatalystInstance()){

                        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("headsetListener",false);
                        if (audioManager.isBluetoothScoOn() == true){
                            audioManager.setBluetoothScoOn(false);
                            audioManager.stopBluetoothSco();
                        }
                    }

                }
            }

            // The "state" extra is 1 when plugged in and 0 when unplugged; a missing extra
            // defaults to 0 and counts as unplugged. Wired headset changes only notify JS and
            // leave SCO routing alone.
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                int state = intent.getIntExtra("state", 0);
                if (state == 1) {
                    if (reactApplicationContext != null && reactApplicationContext.hasActiveCatalystInstance()) {
                        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("headsetListener", true);
                    }

                } else if (state == 0) {// 耳机拔出
                    if (reactApplicationContext.hasActiveCatalystInstance()) {
                        if (reactApplicationContext != null) {
                            reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("headsetListener", false);
                        }

                    }
                }
            }
        }
    };




    /**
     * reactContext must be non-null: it is used at once to register the receiver, fetch the
     * AudioManager and add this listener.
     */
    public RNCallViewModule(ReactApplicationContext reactContext) {

        reactApplicationContext = reactContext;
        // 注册音频设备广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        reactContext.registerReceiver(mReceiver, intentFilter);

        audioManager = (AudioManager) reactContext.getSystemService(Context.AUDIO_SERVICE);

        // 监听生命周期。
        reactContext.addLifecycleEventListener(this);
    }

    @ReactMethod
    public void setFilter(Integer filterState){
        // Only -1, 0 and 1 change filterIndex; other values leave it as it was. filterState must
        // be non-null, because the switch unboxes it.
        switch (filterState){
            case -1:
                filterIndex = -1;
                break;
            case 0:
                filterIndex = 0;
                break;
            case 1:
                filterIndex = 1;
                break;
        }
    }

    /**
     * Stores the value as given, with no range check.
     */
    @ReactMethod
    public void updateBeautyWhite(Float beautyWhite){ //美白调节
        this.beautyWhite = beautyWhite;
    }

    @ReactMethod
    public void updateBeautySmooth(Float beautySmooth){
        this.beautySmooth = beautySmooth;
    }

    @ReactMethod
    public void updateBeautySharp(Float beautySharp){
        this.beautySharp = beautySharp;
    }

    @ReactMethod
    public void updateEyeBigger(Float eyeBigger){ //大眼调节
        this.eyeBigger = eyeBigger;
    }

    @ReactMethod
    public void updateCheekThinner(Float cheekThinner){
        this.cheekThinner = cheekThinner;
    }

    @ReactMethod
    public void setSticker(Integer stickerState){
        // -1 and any unknown value clear the sticker name; 0 and 1 choose fixed names.
        switch (stickerState){
            case -1:
                stickerName = "";
                break;
            case 0:
                stickerName = "heimao";
                break;
            case 1:
                stickerName ="chitushaonv";
                break;
            default:
                stickerName = "";
        }
    }

    /**
     * Defaults that stay in effect until JS calls the matching setter.
     */
    private Float beautyWhite = 50F;
    private Float beautySmooth = 50F;
    private Float beautySharp = 50F;
    private Float eyeBigger = 30F;
    private Float cheekThinner  = 30F;
    private String stickerName = "";
    private Integer filterIndex = -1;
    private Integer stickerIndex = -1;




    @Override
    public FrameLayout createViewInstance(ThemedReactContext reactContext) {
        // Must be assigned before initScreenSize and getScreenWidth run below, since both read it.
        themedReactContext = reactContext;
        // Anonymous subclass that measures and lays itself out at its current size whenever a
        // layout is requested; relayoutSelf is skipped while width or height is 0.
        frameLayout = new FrameLayout(reactContext){
            public void relayoutSelf(){
                if (getWidth() > 0 && getHeight() > 0) {
                    measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                    // Each side is shifted by the left or top padding, and the box keeps its
                    // current width and height.
                    layout(getLeft() + getPaddingLeft(), getTop() + getPaddingTop(),
                            getLeft() + getPaddingLeft() + getWidth(), getTop() + getPaddingTop()
                                    + getHeight());
                }
            }
            @Override
            public void requestLayout() {
                super.requestLayout();
                relayoutSelf();
            }
        };
        //定义一个布局
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 420);
        //小窗口的左边界 距离原点的位置
        params.leftMargin = getScreenWidth() - 380;
        //小窗口的上边界 距离原点的位置
        params.topMargin = 360;

        initScreenSize(); //初始化屏幕宽高

      return frameLayout;

    }

    @Override
    public String getName() {
        return RONG_CALL_VIEW;
    }

    /**
     * These host lifecycle hooks have empty bodies, so resume, pause and destroy leave this
     * class's state and registrations unchanged.
     */
    @Override
    public void onHostResume() {
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostDestroy() {
    }


}
