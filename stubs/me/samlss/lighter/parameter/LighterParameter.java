// Stand-in for Lighter (me.samlss.lighter.parameter.LighterParameter): one step of the guide, built with Builder.
// Tip direction: 0 left of, 1 right of, 2 above, 3 below the highlighted view.
package me.samlss.lighter.parameter;

import android.view.View;

import me.samlss.lighter.shape.RectShape;

public class LighterParameter {
    public View highlightedView;
    public int tipLayoutId;
    public RectShape lighterShape;
    public int tipViewRelativeDirection = 3;
    public MarginOffset tipViewRelativeOffset = new MarginOffset(0, 0, 0, 0);

    public int getLeftOffset() {
        return tipViewRelativeOffset.leftOffset;
    }

    public int getRightOffset() {
        return tipViewRelativeOffset.rightOffset;
    }

    public int getTopOffset() {
        return tipViewRelativeOffset.topOffset;
    }

    public int getBottomOffset() {
        return tipViewRelativeOffset.bottomOffset;
    }

    public static class Builder {
        private final LighterParameter parameter = new LighterParameter();

        public Builder setHighlightedView(View view) {
            parameter.highlightedView = view;
            return this;
        }

        public Builder setTipLayoutId(int layoutId) {
            parameter.tipLayoutId = layoutId;
            return this;
        }

        public Builder setLighterShape(RectShape shape) {
            parameter.lighterShape = shape;
            return this;
        }

        public Builder setTipViewRelativeDirection(int direction) {
            parameter.tipViewRelativeDirection = direction;
            return this;
        }

        public Builder setTipViewRelativeOffset(MarginOffset offset) {
            parameter.tipViewRelativeOffset = offset;
            return this;
        }

        public LighterParameter build() {
            if (parameter.lighterShape == null) {
                parameter.lighterShape = new RectShape();
            }
            return parameter;
        }
    }
}
