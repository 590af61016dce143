/*
 * Hands React Native this library's native modules and view managers once the package is added to
 * the host's package list. Both factory methods build new instances on each call. A class listed
 * in both, such as ReactImageManager or the emotion views, therefore ends up as two separate
 * objects. The lists differ: RongCloudIMModule, RNManager and several others appear only as
 * modules, while KSvgaPlayer and PAGPLayer appear only as view managers.
 */
package com.tallarix.rongyunapi;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.tallarix.KSvgaPlayer;
import com.tallarix.MainModule;
import com.tallarix.OneKeyLoginModule;
import com.tallarix.PAGPLayer;
import com.tallarix.emotion.ConversationBottomView;
import com.tallarix.emotion.EmotionEditView;
import com.tallarix.emotion.EmotionGifView;
import com.tallarix.emotion.EmotionManager;
import com.tallarix.emotion.EmotionMessageView;
import com.tallarix.emotion.EmotionModule;
import com.tallarix.trtc.BeautyVideoPreviewView;
import com.tallarix.trtc.PreviewVideoView;
import com.tallarix.trtc.TRTCViewModule;
import com.tallarix.tool.RNUPYunFormUploader;
import com.tallarix.tool.TalkingDataGAManager;

import java.util.ArrayList;
import java.util.List;

public class RongYunPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each module registers under its getName(), so two entries returning the same name would
        // clash when React Native registers them.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new RongCloudIMModule(reactContext));
        modules.add(new ReactImageManager(reactContext));
        modules.add(new RNManager(reactContext));
        modules.add(new TalkingDataGAManager(reactContext));
        modules.add(new RNUPYunFormUploader(reactContext));
        modules.add(new MainModule(reactContext));
        modules.add(new TRTCViewModule(reactContext));
        modules.add(new EmotionEditView(reactContext));
        modules.add(new EmotionMessageView(reactContext));
        modules.add(new EmotionGifView(reactContext));
        modules.add(new ConversationBottomView(reactContext));
        modules.add(new BeautyVideoPreviewView(reactContext));
        modules.add(new PreviewVideoView(reactContext));
        modules.add(new OneKeyLoginModule(reactContext));
        modules.add(new RNCallViewModule(reactContext));
        modules.add(new EmotionManager(reactContext));
        modules.add(new EmotionModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(
            ReactApplicationContext reactContext) {
        List<ViewManager> modules = new ArrayList<>();
        // These objects are distinct from those made in createNativeModules. Static fields, as in
        // ReactImageManager, are the only state the two copies share.
        modules.add( new ReactImageManager(reactContext));
        modules.add(new TRTCViewModule(reactContext));
        modules.add(new KSvgaPlayer(reactContext));
        modules.add(new EmotionEditView(reactContext));
        modules.add(new EmotionMessageView(reactContext));
        modules.add(new EmotionGifView(reactContext));
        modules.add(new ConversationBottomView(reactContext));
        modules.add(new BeautyVideoPreviewView(reactContext));
        modules.add(new PreviewVideoView(reactContext));
        modules.add(new PAGPLayer(reactContext));
        modules.add(new RNCallViewModule(reactContext));
        modules.add(new EmotionManager(reactContext));
        return modules;
    }
}
