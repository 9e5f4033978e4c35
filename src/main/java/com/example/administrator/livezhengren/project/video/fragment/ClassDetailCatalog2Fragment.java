/*
 * Shows a class catalog as two vertical lists. The resource list uses an adapter with a single
 * layout; the catalog list uses an adapter that picks a row layout from each item's type.
 * initViews fills the resource list with ten default ResourceEntry objects and the catalog with
 * thirty SectionItem rows, so every catalog row uses the section layout. The three TYPE constants
 * are the keys shared between the item classes and the adapter's layout table.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailCatalog2Fragment extends MyLazyFragment {

    /**
     * Item-type keys: each MultiItemEntity class returns one of these, and CatalogAdapter maps it
     * to a layout, so the values must stay distinct.
     */
    public final static int TYPE_RES = 0;
    public final static int TYPE_CHAPTER = 1;
    public final static int TYPE_SECTION = 2;

    @BindView(R.id.rvRes)
    RecyclerView rvRes;

    @BindView(R.id.rvCatalog)
    RecyclerView rvCatalog;

    public static ClassDetailCatalog2Fragment newInstance() {
        ClassDetailCatalog2Fragment fragment = new ClassDetailCatalog2Fragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classdetail_catalog;
    }

    @Override
    protected void initViews() {
        // Each RecyclerView gets its own layout manager, because one manager instance cannot serve
        // two lists.
        rvRes.setLayoutManager(new LinearLayoutManager(activity));
        ResAdapter resAdapter = new ResAdapter();
        rvRes.setAdapter(resAdapter);
        List<ResourceEntry> resData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            resData.add(new ResourceEntry());
        }
        resAdapter.setNewData(resData);

        rvCatalog.setLayoutManager(new LinearLayoutManager(activity));
        List<MultiItemEntity> catalogData = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            catalogData.add(new SectionItem());
        }

        // The catalog data goes in through the constructor, whereas ResAdapter receives its list
        // through setNewData.
        CatalogAdapter catalogAdapter = new CatalogAdapter(catalogData);

        rvCatalog.setAdapter(catalogAdapter);

    }

    class ResAdapter extends BaseQuickAdapter<ResourceEntry, BaseViewHolder> {

        public ResAdapter() {
            super(R.layout.item_class_res);
        }

        @Override
        protected void convert(final BaseViewHolder helper, ResourceEntry item) {
            convertResource(helper, item);
        }

        protected void convertResource(final BaseViewHolder helper, ResourceEntry item) {

        }

    }

    class CatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Every type an item can return needs an addItemType entry here; a type left out has no
         * layout registered.
         */
        public CatalogAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(TYPE_RES, R.layout.item_class_catalog_res);
            addItemType(TYPE_CHAPTER, R.layout.item_class_catalog_chapter);
            addItemType(TYPE_SECTION, R.layout.item_class_catalog_section);
        }


        @Override
        protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
            convertEntity(helper, item);
        }

        protected void convertEntity(final BaseViewHolder helper, MultiItemEntity item) {

        }

    }

    class ResourceEntry {
        String title;
        int count;
        int type;
    }

    class ResItem implements MultiItemEntity {
        @Override
        public int getItemType() {
            return TYPE_RES;
        }
    }

    class ChapterItem implements MultiItemEntity {
        @Override
        public int getItemType() {
            return TYPE_CHAPTER;
        }
    }

    class SectionItem implements MultiItemEntity{
        @Override
        public int getItemType() {
            return TYPE_SECTION;
        }
    }
}
