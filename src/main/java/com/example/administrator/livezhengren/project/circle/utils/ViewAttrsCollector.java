/*
 * Snapshots views into ViewAttrs entries, one per view in argument order, for the transition
 * helpers to carry or replay.
 */
package com.example.administrator.livezhengren.project.circle.utils;

import android.support.annotation.NonNull;
import android.view.View;

import java.util.ArrayList;

public class ViewAttrsCollector  {
    private ArrayList<ViewAttrs> viewAttrsList = new ArrayList<>();
    /**
     * Returns the internal list itself, so changes made by the caller are also seen here.
     */
    public ArrayList<ViewAttrs> getViewAttrs() {
        return viewAttrsList;
    }

    //通过View的集合来获取view的属性
    private ViewAttrsCollector(@NonNull View[] animatedViews) {
        // Values are read during construction; a view that is not yet laid out reports zero width
        // and height.
        for (View view : animatedViews) {
            int[] location = new int[2];
            //获取在屏幕中的location
            view.getLocationOnScreen(location);
            ViewAttrs viewAttrs = new ViewAttrs(view.getId(), view.getAlpha(), location[0], location[1], view.getWidth(), view.getHeight());
            viewAttrsList.add(viewAttrs);
        }
    }

    public static ViewAttrsCollector fromViews(@NonNull View... animatedViews) {
        return new ViewAttrsCollector(animatedViews);
    }

}
