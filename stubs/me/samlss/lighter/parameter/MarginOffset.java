// Stand-in for Lighter (me.samlss.lighter.parameter.MarginOffset): the tip view's offsets from the highlighted view.
package me.samlss.lighter.parameter;

public class MarginOffset {
    final int leftOffset;
    final int rightOffset;
    final int topOffset;
    final int bottomOffset;

    public MarginOffset(int leftOffset, int rightOffset, int topOffset, int bottomOffset) {
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
    }
}
