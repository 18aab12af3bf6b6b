// Stand-in for SpinKit's ThreeBounce loading animation (no registry here serves it): a plain
// drawable that shows one solid dot.
package com.github.ybq.android.spinkit.style;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class ThreeBounce extends ShapeDrawable {
    public ThreeBounce() {
        super(new OvalShape());
        getPaint().setColor(0xFF3F51B5);
    }
}
