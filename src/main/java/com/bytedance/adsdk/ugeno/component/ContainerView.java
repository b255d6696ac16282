/*
 * Wraps a ViewGroup as a component that owns child components, attaches each added child's view to
 * that group, and searches its subtree by id or name. Lookups check the container itself first,
 * then ask each child in insertion order and return the first hit. The nested LayoutParams
 * collects string attributes, converting dimensions to pixels with DimenUtils. It then builds a
 * MarginLayoutParams in which a side-specific margin overrides the shared one.
 */
package com.bytedance.adsdk.ugeno.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import util.DimenUtils;

public class ContainerView<E extends ViewGroup> extends Component {
    /**
     * Children in the order they were added. Lookups walk this order, so an earlier child wins
     * when two share an id or name. addChild never adds null, and lookups skip any null entry.
     */
    protected List<Component<View>> children = new ArrayList<>();

    public ContainerView(Context context) {
        this(context, null);
    }

    public ContainerView(Context context, ContainerView parent) {
        super(context, parent);
    }

    @Override
    public Component findById(String id) {
        // An empty or null id never matches the container itself, so such a search goes straight
        // to the children.
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, this.id)) {
            return this;
        }
        for (Component<View> cur : children) {
            if (cur == null) {
                continue;
            }
            // The first non-null result from a child ends the search, so later siblings are not
            // asked.
            Component<View> child = cur.lookupById(id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Override
    public Component findByName(String name) {
        // Same rule as findById: an empty name is never matched against this container.
        if (!TextUtils.isEmpty(name) && TextUtils.equals(name, this.name)) {
            return this;
        }
        for (Component<View> cur : children) {
            if (cur == null) {
                continue;
            }
            Component<View> v = cur.lookupByName(name);
            if (v != null) {
                return v;
            }
        }
        return null;
    }


    @Override
    public void update() {
        super.update();
     }

    /**
     * Records the child and attaches its view to this container's view. A null child is ignored. A
     * child whose getView is null stays in the list with no view attached. this.view must be a
     * ViewGroup, or the cast throws ClassCastException.
     */
    public void addChild(Component child) {
        if (child == null) {
            return;
        }
        children.add(child);
        View rootView = child.getView();
        if (rootView != null) {
            ((ViewGroup) this.view).addView(rootView);
        }
    }

    /**
     * Same as addChild(Component), but attaches the view with the given params, such as those from
     * LayoutParams.toLayoutParams().
     */
    public void addChild(Component child, ViewGroup.LayoutParams params) {
        if (child == null) {
            return;
        }
        children.add(child);
        View rootView = child.getView();
        if (rootView != null) {
            ((ViewGroup) this.view).addView(rootView, params);
        }
    }

    /**
     * Creates params bound to this container; fill them with setAttribute before calling
     * toLayoutParams.
     */
    public LayoutParams createLayoutParams() {
        return new LayoutParams(this);
    }

    /**
     * Returns the live list, not a copy. Changes made through it alter what lookups see but attach
     * or detach no views.
     */
    public List<Component<View>> getChildren() {
        return children;
    }

    /**
     * 容器布局使用的参数
     */
    public static class LayoutParams {
        protected ContainerView parent;
        /**
         * Pixel size, or one of the negative ViewGroup constants WRAP_CONTENT (-2) and
         * MATCH_PARENT (-1); defaults to wrap content.
         */
        protected float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected float minWidth = 0;
        protected float minHeight = 0;
        /**
         * Shared margin in pixels, used for every side whose own margin was not set.
         */
        protected float margin;
        /**
         * Side-specific margins; each counts only when its has-flag is true, so an explicit 0
         * still overrides margin.
         */
        protected float marginLeft;
        protected float marginRight;
        protected float marginTop;
        protected float marginBottom;
        protected float padding;
        protected float paddingLeft;
        protected float paddingRight;
        protected float paddingTop;
        protected float paddingBottom;

        // 是否设置了marginLeft属性
        protected boolean hasMarginLeft;
        protected boolean hasMarginRight;
        protected boolean hasMarginTop;
        protected boolean hasMarginBottom;

        protected boolean hasPadding;
        protected boolean hasPaddingLeft;
        protected boolean hasPaddingRight;
        protected boolean hasPaddingTop;
        protected boolean hasPaddingBottom;


        public LayoutParams(ContainerView parent) {
            this.parent = parent;
        }

        /**
         * Applies one attribute by key; an empty or unknown key changes nothing. Values go through
         * DimenUtils.toPx, and width and height also accept the literals match_parent and
         * wrap_content.
         */
        public void setAttribute(Context context, String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            switch (key) {
                case "width":
                    if (TextUtils.equals(value, "match_parent")) {
                        this.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        this.width = DimenUtils.toPx(context, value);
                    }
                    break;
                case "height":
                    if (TextUtils.equals(value, "match_parent")) {
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        this.height = DimenUtils.toPx(context, value);
                    }
                    break;
                case "minWidth":
                    this.minWidth = DimenUtils.toPx(context, value);
                    break;
                case "minHeight":
                    this.minHeight = DimenUtils.toPx(context, value);
                    break;
                case "margin":
                    // No flag is set here because margin is the fallback for sides without their
                    // own value.
                    this.margin = DimenUtils.toPx(context, value);
                    break;
                case "marginLeft":
                    // Setting the flag makes toLayoutParams prefer this value over margin, even
                    // when it is 0.
                    this.marginLeft = DimenUtils.toPx(context, value);
                    this.hasMarginLeft = true;
                    break;
                case "marginRight":
                    this.marginRight = DimenUtils.toPx(context, value);
                    this.hasMarginRight = true;
                    break;
                case "marginTop":
                    this.marginTop = DimenUtils.toPx(context, value);
                    this.hasMarginTop = true;
                    break;
                case "marginBottom":
                    this.marginBottom = DimenUtils.toPx(context, value);
                    this.hasMarginBottom = true;
                    break;
                case "padding":
                    this.padding = DimenUtils.toPx(context, value);
                    this.hasPadding = true;
                    break;
                case "paddingLeft":
                    this.paddingLeft = DimenUtils.toPx(context, value);
                    this.hasPaddingLeft = true;
                    break;
                case "paddingRight":
                    this.paddingRight = DimenUtils.toPx(context, value);
                    this.hasPaddingRight = true;
                    break;
                case "paddingTop":
                    this.paddingTop = DimenUtils.toPx(context, value);
                    this.hasPaddingTop = true;
                    break;
                case "paddingBottom":
                    this.paddingBottom = DimenUtils.toPx(context, value);
                    this.hasPaddingBottom = true;
                    break;
            }
        }

        public ViewGroup.LayoutParams toLayoutParams() {
            // The int cast truncates float sizes toward zero, e.g. 12.9 becomes 12; the negative
            // constants pass through unchanged.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) width, (int) height);
            // Each side takes its own margin if set, else the shared one. E.g. margin 10 with only
            // marginLeft 4 gives left 4 and right, top and bottom 10.
            params.leftMargin = (int) (hasMarginLeft ? marginLeft : margin);
            params.rightMargin = (int) (hasMarginRight ? marginRight : margin);
            params.topMargin = (int) (hasMarginTop ? marginTop : margin);
            params.bottomMargin = (int) (hasMarginBottom ? marginBottom : margin);
            return params;
        }


        @Override
        public String toString() {
            return "LayoutParams{" +
                    "mWidth=" + width +
                    ", mHeight=" + height +
                    ", mMargin=" + margin +
                    ", mMarginLeft=" + marginLeft +
                    ", mMarginRight=" + marginRight +
                    ", mMarginTop=" + marginTop +
                    ", mMarginBottom=" + marginBottom +
                    ", mParams=" + params +
                    '}';
        }

        protected ViewGroup.LayoutParams params;
    }
}
