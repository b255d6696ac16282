// Stand-in for a piece of the ad template engine ("ugeno"), which no registry serves. Written from
// its callers in com/bytedance/adsdk/ugeno; only what they use.
package com.bytedance.adsdk.ugeno.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/** One component of a template: its id and name, its parent and the view it renders into. */
public class Component<T extends View> {
    protected final Context context;
    protected final ContainerView parent;
    protected String id;
    protected String name;
    protected T view;

    public Component(Context context, ContainerView parent) {
        this.context = context;
        this.parent = parent;
    }

    public T getView() {
        return view;
    }

    public void setView(T view) {
        this.view = view;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** This component when its id is {@code id}; containers also search their children. */
    public Component findById(String id) {
        return !TextUtils.isEmpty(id) && TextUtils.equals(id, this.id) ? this : null;
    }

    /** This component when its name is {@code name}; containers also search their children. */
    public Component findByName(String name) {
        return !TextUtils.isEmpty(name) && TextUtils.equals(name, this.name) ? this : null;
    }

    /** The component with that id in this subtree, or null. */
    public Component lookupById(String id) {
        return findById(id);
    }

    /** The component with that name in this subtree, or null. */
    public Component lookupByName(String name) {
        return findByName(name);
    }

    /** Re-lays out the view after the component's attributes changed. */
    public void update() {
        if (view != null) {
            view.requestLayout();
        }
    }
}
