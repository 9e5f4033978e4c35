/*
 * Lets the user pick a course from a three-level list fetched by a JSON POST, showing top-level
 * groups in a left list and the chosen group's headers and items in a right two-column grid.
 * initListeners reads the launch mode and the last saved parent and course ids from shared
 * preferences, then calls loadData; a 200 response with data goes to bindMajorData, which turns
 * the nested beans into MajorNode and MajorSection lists and hands the chosen group's list to
 * showChildMajors. Tapping a left row swaps the grid contents. Tapping a selectable grid entry
 * stores the choice through saveSelection, then either opens MainActivity or posts a refresh
 * event, and closes the screen.
 */
package com.example.administrator.livezhengren.project.extra.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshEntity;
import com.example.administrator.livezhengren.model.request.RequestSelectMajorEntity;
import com.example.administrator.livezhengren.model.response.ResponseSelectMajorEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.UmengInitializer;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 选择专业
 */
public class SelectMajorActivity extends MyActivity {
    /**
     * Used as the request tag in loadData so onDestroy can cancel a pending load through
     * HttpRequester.cancel.
     */
    public static final String TAG = "SelectMajorActivity";
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;
    /**
     * Shared retry action for every error and empty state: it shows the loading view and reruns
     * loadData, which rebuilds parentNodes from scratch.
     */
    View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadData();
        }
    };
    /**
     * One node per top-level group that has at least one second-level entry; each node owns the
     * flat header/item list shown in the right grid.
     */
    ArrayList<MajorNode> parentNodes;
    ParentAdapter parentAdapter;
    ChildAdapter childAdapter;
    /**
     * 0 means no group chosen yet, and bindMajorData then replaces it with the first group's id;
     * ParentAdapter compares against it to highlight a row.
     */
    int selectedParentId = 0;//已经选中的大 专业id
    /**
     * Compared in convertItem to highlight the current course, and in both grid click handlers to
     * skip saving when the same course is tapped again.
     */
    int selectedCourseId = 0;//已经选中的专业Id

    /**
     * Decides what happens after a pick: FROM_MAIN opens MainActivity, anything else posts an
     * EventBusRefreshEntity.
     */
    int fromWhere;
    public static final int FROM_MAIN = 0;//从首页进入
    public static final int FROM_OTHER = 1;//从其他页面进入


    /**
     * Any value other than FROM_MAIN makes the click handlers post a refresh event instead of
     * opening MainActivity.
     */
    public static void start(Context context, int fromWhere) {
        Intent starter = new Intent(context, SelectMajorActivity.class);
        starter.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        context.startActivity(starter);
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);//状态栏字体深色

        // A missing extra defaults to 0, which equals FROM_MAIN.
        fromWhere = getIntent().getIntExtra("TRANSMIT_FROMWHERE", 0);
        // Both ids default to 0 when nothing was saved, which bindMajorData treats as no previous
        // group.
        selectedParentId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_PARENTID", 0);
        selectedCourseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID", 0);

        //加载数据
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        HttpRequester.postJson(new RequestSelectMajorEntity(), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                //如果界面已经被回收了，就不要处理返回值了
                if (ActivityUtils.isActivityInvalid(SelectMajorActivity.this) || ViewUtils.isNull(rvChild)) {
                    return;
                }

                // A response that cannot be parsed is shown as a service error with the retry
                // action.
                ResponseSelectMajorEntity responseSelectMajorEntity = MingToolGsonHelper.toBean(response, ResponseSelectMajorEntity.class);
                if (null == responseSelectMajorEntity) {
                    ToastUtils.show("解析数据失败");
                    EmptyViewUtils.showServiceError(emptyLayout, emptyClickListener);
                    return;
                }
                // Only status 200 with a non-empty data list is bound; an empty list shows the
                // no-content state, and any other status shows a service error.
                if (responseSelectMajorEntity.getStatusCode() == 200) {
                    List<ResponseSelectMajorEntity.DataBean> dataBeans = responseSelectMajorEntity.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        EmptyViewUtils.hideEmptyView(emptyLayout);
                        bindMajorData(dataBeans);
                    } else {
                        ToastUtils.show("暂无数据");
                        EmptyViewUtils.showNoContentNoButton(emptyLayout, emptyClickListener);
                    }
                } else {
                    ToastUtils.show("服务器请求数据失败");
                    EmptyViewUtils.showServiceError(emptyLayout, emptyClickListener);
                }

            }

            @Override
            public void onFailure(Exception e) {
                // Network failures show the exception message and the net-error state, which also
                // retries through emptyClickListener.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, emptyClickListener);
            }
        });
    }

    /**
     * 绑定专业数据
     *
     * @param dataBeans datas
     */
    private void bindMajorData(List<ResponseSelectMajorEntity.DataBean> dataBeans) {
        // The list is cleared rather than appended to, so a retry does not duplicate groups.
        if (parentNodes == null) {
            parentNodes = new ArrayList<>();
        } else {
            parentNodes.clear();
        }

        for (int i = 0; i < dataBeans.size(); i++) {
            ResponseSelectMajorEntity.DataBean dataBean = dataBeans.get(i);
            if (dataBean == null) {
                //父节点为null 就不用处理他了  否则遍历他 的子节点
                continue;
            }

            // A group whose second level is null or empty is dropped entirely and never appears on
            // the left.
            List<ResponseSelectMajorEntity.DataBean.ListBean> listBeans = dataBean.getList();
            if (listBeans != null && listBeans.size() > 0) {
                //如果他的子节点不为null  才要处理 才要装到集合中

                MajorNode parentNode = new MajorNode(dataBean.getCourseId(), dataBean.getCourseName(), dataBean.getCourseIcon());

                //判断 他是 大 专业 还是 小专业
                boolean isSmallFlag = true;
                //循环遍历此父节点的所有子节点
                for (int j = 0; j < listBeans.size(); j++) {
                    // This first pass decides the layout for the whole group: one second-level
                    // entry with a non-empty third level sets isSmallFlag to false. Example:
                    // entries A (no sub list) and B (two subs) give false, so A becomes a header
                    // with hasChildren false and B becomes a header followed by two items.
                    ResponseSelectMajorEntity.DataBean.ListBean listBean = listBeans.get(j);
                    if (listBean == null) {
                        //父节点为null 就不用处理他了  否则遍历他 的子节点
                        continue;
                    }

                    List<ResponseSelectMajorEntity.DataBean.ListBean.SubBean> subBeans = listBean.getList();
                    if (subBeans != null && subBeans.size() > 0) {
                        //只要有一个子节点带三级数据 就不是小专业
                        isSmallFlag = false;
                        break;
                    }
                }

                for (int j = 0; j < listBeans.size(); j++) {
                    ResponseSelectMajorEntity.DataBean.ListBean listBean = listBeans.get(j);
                    if (listBean == null) {
                        //父节点为null 就不用处理他了  否则遍历他 的子节点
                        continue;
                    }

                    // In a small group every second-level entry becomes a plain grid item, so taps
                    // are handled by convertItem.
                    if (isSmallFlag) {
                        //当是小专业 没有三级节点时  二级节点直接作为可选的专业
                        MajorNode smallChildNode = new MajorNode(listBean.getCourseId(), listBean.getCourseName(), listBean.getCourseIcon());
                        smallChildNode.serverCode = listBean.getServerCode();
                        MajorSection smallChildSection = new MajorSection(smallChildNode);

                        parentNode.sections.add(smallChildSection);
                    } else {
                        //父节点
                        List<ResponseSelectMajorEntity.DataBean.ListBean.SubBean> subBeans = listBean.getList();

                        // The header section carries this node through setNode so convertHeader
                        // can read its icon, id and serverCode.
                        MajorNode childNode = new MajorNode(listBean.getCourseId(), listBean.getCourseName(), listBean.getCourseIcon());
                        childNode.serverCode = listBean.getServerCode();
                        MajorSection childSection = new MajorSection(true, listBean.getCourseName());
                        childSection.setNode(childNode);

                        parentNode.sections.add(childSection);

                        if (subBeans != null && subBeans.size() > 0) {
                            //有三级节点时 把三级节点放在此头部下面
                            childSection.hasChildren = true;

                            for (int k = 0; k < subBeans.size(); k++) {
                                ResponseSelectMajorEntity.DataBean.ListBean.SubBean subBean = subBeans.get(k);
                                if (subBean == null) {

                                    continue;
                                }

                                // Third-level nodes get an empty icon because convertItem shows
                                // text only.
                                MajorNode subChildNode = new MajorNode(subBean.getCourseId(), subBean.getCourseName(), "");
                                subChildNode.serverCode = subBean.getServerCode();
                                MajorSection subChildSection = new MajorSection(subChildNode);

                                // Items go into the same flat list right after their header, which
                                // is how the section adapter places them under it.
                                parentNode.sections.add(subChildSection);
                            }
                        } else {
                            //说明已经是小专业
                            childSection.hasChildren = false;
                        }
                    }
                }

                // Only groups that reached this point are shown, so every group on the left has a
                // non-empty section list.
                parentNodes.add(parentNode);

            }
        }

        // Reached when every group was dropped above; the adapters are left as they were.
        if (parentNodes.isEmpty()) {
            ToastUtils.show("暂无数据");
            EmptyViewUtils.showNoContentNoButton(emptyLayout, emptyClickListener);
            return;
        }

        //默认设置 选中的大专业  没有大的分类就默认式所有的集合中第一个
        if (selectedParentId == 0) {
            // With no saved group, the first group is selected.
            selectedParentId = parentNodes.get(0).courseId;
        }


        //绑定数据
        rvParent.setLayoutManager(new LinearLayoutManager(this));
        // A new left adapter is created on each bind, while the grid adapter is reused by
        // showChildMajors.
        parentAdapter = new ParentAdapter();
        rvParent.setAdapter(parentAdapter);
        parentAdapter.setNewData(parentNodes);

        //显示右边子节点listView
        List<MajorSection> sections = null;
        // Looks up the section list of the selected group by id.
        for (int i = 0; i < parentNodes.size(); i++) {
            MajorNode majorNode = parentNodes.get(i);
            if (majorNode != null) {
                if (selectedParentId == majorNode.courseId) {
                    sections = majorNode.sections;
                    break;
                }
            }
        }

        // Here a saved parent id matched none of the loaded parents. The right-hand list and
        // selectedParentId fall back to the first parent.
        if (sections == null) {
            //说明 配置文件中保存的大专类型的id 不合法 或 没找到
            //就用最初 默认使用第一个节点坐右边显示的选择
            sections = parentNodes.get(0).sections;
            selectedParentId = parentNodes.get(0).courseId;
            // The left rows were already bound with the unmatched id, so they are redrawn for the
            // highlight to move to the first group.
            parentAdapter.notifyDataSetChanged();
        }

        showChildMajors(sections);
    }

    private void showChildMajors(List<MajorSection> sections) {
        // The grid adapter and its layout manager are created on the first call only; later calls
        // from left-row taps or reloads swap the data.
        if (childAdapter == null) {
            rvChild.setLayoutManager(new GridLayoutManager(SelectMajorActivity.this, 2));
            childAdapter = new ChildAdapter(sections);
            rvChild.setAdapter(childAdapter);

        } else {
            childAdapter.setNewData(sections);
        }

    }

    class ParentAdapter extends BaseQuickAdapter<MajorNode, BaseViewHolder> {

        public ParentAdapter() {
            super(R.layout.item_selectmajor_parent);
        }

        @Override
        protected void convert(BaseViewHolder helper, MajorNode item) {
            convertParent(helper, item);
        }

        protected void convertParent(BaseViewHolder helper, final MajorNode node) {
            ((TextView) helper.getView(R.id.tv_parentMajor)).setText(node.courseName);

            // The selected row gets a visible flag, a white background and bold text; the else
            // branch resets all three because rows are recycled.
            if (node.courseId == selectedParentId) {
                //选中的专业
                helper.getView(R.id.iv_flag).setVisibility(View.VISIBLE);
                helper.itemView.setBackgroundColor(Color.WHITE);
                ((TextView) helper.getView(R.id.tv_parentMajor)).getPaint().setFakeBoldText(true); //TextPaint	类的对象,对象调用getPaint方法获得
            } else {
                helper.getView(R.id.iv_flag).setVisibility(View.INVISIBLE);
                helper.itemView.setBackgroundColor(Color.TRANSPARENT);
                ((TextView) helper.getView(R.id.tv_parentMajor)).getPaint().setFakeBoldText(false); //TextPaint	类的对象,对象调用getPaint方法获得
            }

            // The listener is set on every bind because a recycled row may hold another node's
            // listener.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置选中的大专业
                    if (node.courseId != selectedParentId) {
                        //当点击的不是已经选中的大专业  就要改变右边的SubListView
                        selectedParentId = node.courseId;
                        // The grid is swapped first, then the whole left list is redrawn so the
                        // highlight moves from the old row to the new one.
                        showChildMajors(node.sections);
                        ParentAdapter.this.notifyDataSetChanged();
                    }
                }
            });

        }
    }

    /**
     * Used for all three levels; sections is filled only for top-level groups, and serverCode is
     * set only for second- and third-level entries.
     */
    class MajorNode {
        public int courseId;
        public String courseName;
        public String serverCode;
        public String courseIcon;
        public List<MajorSection> sections;

        public MajorNode(int courseId, String courseName, String courseIcon) {
            this.courseId = courseId;
            this.courseName = courseName;
            this.courseIcon = courseIcon;
            this.sections = new ArrayList<>();
        }
    }

    /**
     * A section is either a header, holding header text plus a node set through setNode, or an
     * item wrapping a node.
     */
    class MajorSection extends SectionEntity<MajorNode> {
        public boolean hasChildren;//是否有三级节点
        public MajorNode node;//当前实体类型


        public MajorSection(MajorNode node) {
            super(node);
            this.node = node;
        }

        /**
         * Leaves node null; bindMajorData calls setNode right after, and convertHeader needs it to
         * read section.node.
         */
        public MajorSection(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public void setNode(MajorNode node) {
            this.node = node;
        }
    }

    class ChildAdapter extends BaseSectionQuickAdapter<MajorSection, BaseViewHolder> {

        public ChildAdapter(List<MajorSection> data) {
            super(R.layout.item_selectmajor_child, R.layout.item_selectmajor_headerview, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MajorSection item) {
            convertItem(helper, item);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, MajorSection item) {
            convertHeader(helper, item);
        }

        protected void convertHeader(BaseViewHolder helper, final MajorSection section) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            // Only the header in the last adapter position gets a 15dp bottom margin; the else
            // branch resets it to 0 because a recycled header may still carry 15dp.
            if (helper.getLayoutPosition() == getItemCount() - 1) {
                //当是数据集合中最后 一个时 才让底部margin 15dp
                layoutParams.bottomMargin = MingToolDisplayHelper.dp2px(SelectMajorActivity.this, 15);

            } else {
                layoutParams.bottomMargin = MingToolDisplayHelper.dp2px(SelectMajorActivity.this, 0);
            }
            helper.itemView.setLayoutParams(layoutParams);

            ImageView ivBg = helper.getView(R.id.iv_bg);
            // Second-level icons come from the response; the image is loaded into the header
            // background view.
            ImageLoaderUtil.loadImage(SelectMajorActivity.this, section.node.courseIcon, ivBg);

            ((TextView) helper.getView(R.id.tv_headMajor)).setText(section.header);

            // Headers with hasChildren false can be picked; headers with items below them do
            // nothing and wait for an item tap.
            if (!section.hasChildren) {
                //当专业没有子分类 就可以进行选中处理  否则什么也不做等待子分类点击进行处理
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saving is skipped when the tapped course is already the current one, but
                        // navigation still happens.
                        if (selectedCourseId != section.node.courseId) {
                            //保存选中的专业
                            saveSelection(selectedParentId, section.node.courseId, section.node.courseName, section.node.serverCode);
                        }

                        // The exit path is the same as in convertItem.
                        if (fromWhere == FROM_MAIN) {
                            //如果是从首页点过来的 就去首页
                            MainActivity.launch(SelectMajorActivity.this);
                        } else {
                            //若是从其他页面进来，就发送刷新事件
                            EventBus.getDefault().post(new EventBusRefreshEntity());
                        }

                        // Closes this screen after either navigation path.
                        finish();//关闭当前界面
                    }
                });
            } else {
                // A recycled header may still hold the click listener of a selectable header, so
                // it is cleared here.
                helper.itemView.setOnClickListener(null);
            }
        }

        protected void convertItem(BaseViewHolder helper, final MajorSection section) {
            TextView tvMajor = helper.getView(R.id.tv_childMajor);
            tvMajor.setText(section.node.courseName);

            // The current course gets a green text color and the selected background; others get
            // gray-stroked backgrounds and dark text.
            if (selectedCourseId == section.node.courseId) {
                //当前选中的专业
                tvMajor.setBackgroundResource(R.drawable.shape_selectmajor_item_child_bg);
                tvMajor.setTextColor(Color.parseColor("#00D96B"));
            } else {
                tvMajor.setBackgroundResource(R.drawable.shape_stroke_gray_radius_5_bg);
                tvMajor.setTextColor(Color.parseColor("#222222"));
            }


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // The course is saved only when it differs from the current one.
                    if (selectedCourseId != section.node.courseId) {
                        //保存选中的专业  当选择的新专业 才要保存选中的专业
                        saveSelection(selectedParentId, section.node.courseId, section.node.courseName, section.node.serverCode);
                    }


                    // From the main screen, MainActivity is launched; otherwise listeners of
                    // EventBusRefreshEntity are told to reload.
                    if (fromWhere == FROM_MAIN) {
                        //如果是从首页点过来的 就去首页
                        MainActivity.launch(SelectMajorActivity.this);
                    } else {
                        //若是从其他页面进来，就发送刷新事件
                        EventBus.getDefault().post(new EventBusRefreshEntity());
                    }

                    // Closes this screen after either navigation path.
                    finish();//关闭当前界面
                }
            });

        }
    }

    /**
     * 保存选中的专业
     */
    private void saveSelection(int selectedParentId, int courseId, String courseName, String serverCode) {
        //删除之前的专业ID添加重新选择
        UmengInitializer.deleteTags(String.valueOf(selectedCourseId));//删除旧的标签
        // The push tag for the course id held in the field selectedCourseId is removed, then a tag
        // for the new course id is added.
        UmengInitializer.addTags(String.valueOf(courseId));//添加新的标签

        // The parent and course ids written here are the ones initListeners reads back on the next
        // launch.
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_PARENTID", selectedParentId);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", courseId);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSENAME", courseName);

        // An empty serverCode leaves the previously stored value unchanged.
        if (!TextUtils.isEmpty(serverCode)) {
            MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SERVICECOED", serverCode);
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout the base activity inflates; the bound views come from it.
        return R.layout.activity_select_major;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back arrow only closes the screen, with no save and no refresh event.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still in flight under TAG; onSuccess also checks that the activity is
        // still valid.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }
}
