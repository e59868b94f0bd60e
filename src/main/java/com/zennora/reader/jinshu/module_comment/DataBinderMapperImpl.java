/*
 * Maps this module's layout resource ids to their data-binding classes and back. getDataBinder
 * turns a layout id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It checks the root
 * view's tag against the exact expected string and then builds the matching binding. getLayoutId
 * goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup.
 * convertBrIdToString reads InnerBrLookup, and collectDependencies lists the mappers of the
 * libraries this module builds on. All lookup tables are static and filled once, when each class
 * is initialised.
 */
package com.zennora.reader.jinshu.module_comment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_comment.databinding.CommentCommentDetailFragmentBindingImpl;
import com.zennora.reader.jinshu.module_comment.databinding.CommentCommentFragmentBindingImpl;
import com.zennora.reader.jinshu.module_comment.databinding.CommentItemChildBindingImpl;
import com.zennora.reader.jinshu.module_comment.databinding.CommentItemMoreChildBindingImpl;
import com.zennora.reader.jinshu.module_comment.databinding.CommentItemParentBindingImpl;
import com.zennora.reader.jinshu.module_comment.databinding.CommentMainActivityBindingImpl;
import com.zennora.reader.jinshu.module_comment.databinding.CommentPopInputLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes run from 1 to 7 and never use 0, because SparseIntArray.get returns 0 for an
     * absent key; a 0 therefore means the layout is not one of this module's.
     */
    private static final int LAYOUT_COMMENTCOMMENTDETAILFRAGMENT = 1;

    private static final int LAYOUT_COMMENTCOMMENTFRAGMENT = 2;

    private static final int LAYOUT_COMMENTITEMCHILD = 3;

    private static final int LAYOUT_COMMENTITEMMORECHILD = 4;

    private static final int LAYOUT_COMMENTITEMPARENT = 5;

    private static final int LAYOUT_COMMENTMAINACTIVITY = 6;

    private static final int LAYOUT_COMMENTPOPINPUTLAYOUT = 7;

    /**
     * The switch in getDataBinder reads this table; it holds exactly the seven layouts listed in
     * the static block below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_comment_detail_fragment, LAYOUT_COMMENTCOMMENTDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_comment_fragment, LAYOUT_COMMENTCOMMENTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item_child, LAYOUT_COMMENTITEMCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item_more_child, LAYOUT_COMMENTITEMMORECHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item_parent, LAYOUT_COMMENTITEMPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_main_activity, LAYOUT_COMMENTMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_pop_input_layout, LAYOUT_COMMENTPOPINPUTLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.comment_item_child gives 3 and reaches the LAYOUT_COMMENTITEMCHILD
        // case, while a layout id from another module gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is required before any case is tried, so a known layout inflated without a
            // tag throws RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_COMMENTCOMMENTDETAILFRAGMENT: {
                    // Only this exact string passes; any other non-null tag on this layout ends in
                    // IllegalArgumentException naming the layout and the tag received.
                    if ("layout/comment_comment_detail_fragment_0".equals(tag)) {
                        return new CommentCommentDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_comment_detail_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTCOMMENTFRAGMENT: {
                    if ("layout/comment_comment_fragment_0".equals(tag)) {
                        return new CommentCommentFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_comment_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTITEMCHILD: {
                    if ("layout/comment_item_child_0".equals(tag)) {
                        return new CommentItemChildBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_item_child is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTITEMMORECHILD: {
                    if ("layout/comment_item_more_child_0".equals(tag)) {
                        return new CommentItemMoreChildBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_item_more_child is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTITEMPARENT: {
                    if ("layout/comment_item_parent_0".equals(tag)) {
                        return new CommentItemParentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_item_parent is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTMAINACTIVITY: {
                    if ("layout/comment_main_activity_0".equals(tag)) {
                        return new CommentMainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_main_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTPOPINPUTLAYOUT: {
                    if ("layout/comment_pop_input_layout_0".equals(tag)) {
                        return new CommentPopInputLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_pop_input_layout is invalid. Received: " + tag);
                }
            }
        }
        // Null here means the layout id is not one of the seven in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; a missing tag on a known layout throws, the
            // same as in the single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // The method reaches null in every case that does not throw.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not in the table.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/comment_item_child_0" gives R.layout.comment_item_child. The ternary
        // turns a missing key into 0 instead of unboxing a null Integer.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id outside 0..8, because SparseArray.get gives null for a missing
        // key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below. These mappers cover layouts and
        // binding ids of the libraries this module uses.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_video.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table from binding variable id to variable name, read only by convertBrIdToString.
     */
    public static class InnerBrLookup {
        /**
         * Index 0 is always "_all", and the other binding variable names follow in alphabetical
         * order, 1 to 8.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "clickProxy");
            sKeys.put(3, "commentFragment");
            sKeys.put(4, "fragment");
            sKeys.put(5, "parentFragment");
            sKeys.put(6, "recyclerViewUtil");
            sKeys.put(7, "states");
            sKeys.put(8, "stats");
        }
    }

    /**
     * Holds the same seven tag strings that getDataBinder compares against, each keyed to its
     * layout id, for getLayoutId to look up.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/comment_comment_detail_fragment_0", R.layout.comment_comment_detail_fragment);
            sKeys.put("layout/comment_comment_fragment_0", R.layout.comment_comment_fragment);
            sKeys.put("layout/comment_item_child_0", R.layout.comment_item_child);
            sKeys.put("layout/comment_item_more_child_0", R.layout.comment_item_more_child);
            sKeys.put("layout/comment_item_parent_0", R.layout.comment_item_parent);
            sKeys.put("layout/comment_main_activity_0", R.layout.comment_main_activity);
            sKeys.put("layout/comment_pop_input_layout_0", R.layout.comment_pop_input_layout);
        }
    }
}
