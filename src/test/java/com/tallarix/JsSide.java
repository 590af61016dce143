package com.tallarix;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.tencent.trtc.TRTCCloud;
import io.rong.imlib.ChatServer;
import io.rong.message.TextMessage;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * The JS side for runs and tests: plays calls, one JSON object a line, against the app's React instance, and
 * writes one JSON line for each callback invocation, event and error that reaches JS.
 * <ul>
 * <li>{"call":"Module.method","args":[...]}: an argument {"callback":"name"} stands for a JS function;</li>
 * <li>{"view":"ManagerName","id":N,"props":{...}}: a view made in the current activity, its props set;</li>
 * <li>{"constants":"Module"}: the constants the module hands to JS;</li>
 * <li>{"wait":ms}: posted work and background threads run for that long;</li>
 * <li>{"grant":[permissions]}: the user grants them;</li>
 * <li>the other side: {"sendAs":user,"to":user,"text":text} sends a chat message, {"remoteVideo":user,
 * "available":bool} turns a call's remote video on or off.</li>
 * </ul>
 * An argument {"chatToken":"user"} stands for a chat token the app's server got for the user.
 */
public class JsSide {
    private final ReactInstanceManager instance;
    private final Consumer<String> out;

    public JsSide(ReactInstanceManager instance, Consumer<String> out) {
        this.instance = instance;
        this.out = out;
        // Every call from Java to JS comes here: receiveEvent carries view tag, event name and
        // data; other emits carry name and data.
        instance.getCurrentReactContext().setJavaScriptHandler((proxy, method, args) -> {
            if (method.getName().equals("receiveEvent")) {
                // Events with a registration name are printed under it; others are printed as
                // sent.
                String registered = instance.getEventRegistrationName((String) args[1]);
                print(line("event", registered != null ? registered : args[1], "view", args[0], "data", toJson(args[2])));
            } else {
                print(line("event", args[0], "data", toJson(args[1])));
            }
            return null;
        });
    }

    /** The JS side of the running app's React instance. */
    public static JsSide ofApp(Consumer<String> out) {
        return new JsSide(((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager(), out);
    }

    public void play(String line) {
        if (line.isBlank()) {
            return;
        }
        try {
            JSONObject item = new JSONObject(line);
            if (item.has("call")) {
                // Limit 2 splits at the first dot only; a name with no dot throws and prints an
                // error line.
                String[] name = item.getString("call").split("\\.", 2);
                JSONArray args = item.optJSONArray("args");
                // No "args" means a call without arguments.
                instance.invokeNativeMethod(name[0], name[1], (List<?>) fromJson(args == null ? new JSONArray() : args));
            } else if (item.has("view")) {
                JSONObject props = item.optJSONObject("props");
                instance.createView(item.getString("view"), item.getInt("id"),
                        (Map<String, ?>) fromJson(props == null ? new JSONObject() : props));
            } else if (item.has("constants")) {
                String module = item.getString("constants");
                print(line("constants", module, "value", toJson(((BaseJavaModule) instance.getNativeModule(module)).getConstants())));
            } else if (item.has("grant")) {
                JSONArray permissions = item.getJSONArray("grant");
                for (int i = 0; i < permissions.length(); i++) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions.getString(i));
                }
            } else if (item.has("sendAs")) {
                ChatServer.get().sendAs(item.getString("sendAs"), item.getString("to"), TextMessage.obtain(item.getString("text")));
            } else if (item.has("remoteVideo")) {
                TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).remoteUserVideo(item.getString("remoteVideo"), item.getBoolean("available"));
            } else if (item.has("wait")) {
                // In 10 ms steps, the looper's clock advances and then real time passes for
                // background threads; a wait of 25 runs three steps, 30 ms.
                for (long waited = 0; waited < item.getLong("wait"); waited += 10) {
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
                    Thread.sleep(10);
                }
            }
            // Posted work runs after every line, so its callbacks print before the next line is
            // played.
            shadowOf(getMainLooper()).idle();
        } catch (Throwable e) {
            print(line("error", String.valueOf(e), "line", line));
        }
    }

    /** A JSON object of the keys and values given in turn, in that order. */
    private static JSONObject line(Object... keysAndValues) {
        JSONObject line = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                line.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return line;
    }

    private void print(JSONObject line) {
        // Callbacks can come from background threads; locking on out keeps their lines from
        // interleaving.
        synchronized (out) {
            out.accept(line.toString());
        }
    }

    private Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            // Only a one-key object is a token or a callback; {"callback":"a","x":1} stays a map.
            if (object.length() == 1 && object.has("chatToken")) {
                return ChatServer.get().token(object.getString("chatToken"));
            }
            if (object.length() == 1 && object.has("callback")) {
                String name = object.getString("callback");
                // The callback prints a line every time it is invoked.
                return (Callback) args -> print(line("callback", name, "args", toJson(args)));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(fromJson(((JSONArray) value).get(i)));
            }
            return list;
        }
        // JSON null becomes Java null.
        return value == JSONObject.NULL ? null : value;
    }

    private static Object toJson(Object value) {
        if (value instanceof ReadableMap) {
            return new JSONObject(((ReadableMap) value).toHashMap());
        }
        if (value instanceof WritableArray) {
            return new JSONArray(((WritableArray) value).toArrayList());
        }
        // Callback arguments come as an array, converted item by item.
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object item : (Object[]) value) {
                array.put(toJson(item));
            }
            return array;
        }
        return JSONObject.wrap(value);
    }
}
