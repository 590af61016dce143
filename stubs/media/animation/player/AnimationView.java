// Stand-in for the animation player, a renderer that is not rebuilt here: it draws nothing, and plays an
// animation as its loop count of one-second loops, calling back a step and a repeat after each loop and the
// finish after the last.
package media.animation.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnimationView extends View {
    static final long LOOP_MILLIS = 1000;

    private AnimationCallback callback;
    private int loops = 1;
    private String source;

    public AnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    /** Plays source from its start; loops set before the next frame apply. */
    public void startAnimation(String source) {
        this.source = source;
        post(() -> playLoop(source, 1));
    }

    private void playLoop(String playing, int loop) {
        postDelayed(() -> {
            if (!playing.equals(source) || callback == null) {
                return;
            }
            callback.onStep(loop, 1.0);
            if (loop < loops) {
                callback.onRepeat();
                playLoop(playing, loop + 1);
            } else {
                callback.onFinished();
            }
        }, LOOP_MILLIS);
    }
}
