/*
 * Lets a caller handle one animation event by overriding just that method, since all three
 * listener callbacks here are empty.
 */
package listeners;

import android.view.animation.Animation;

/**
 * An AnimationListener whose methods do nothing; subclasses override what they need.
 */
public abstract class AnimationCallbacks implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
