// Stand-in for the animation player's callback (the player is a renderer, not rebuilt here).
package media.animation.player;

public interface AnimationCallback {
    void onFinished();

    void onStep(int frame, double percentage);

    void onRepeat();

    void onPause();
}
