/*
 * The "Me" screen adds two menu rows and shows the user's avatar, nickname and phone status.
 * initData adds the rows and fills the header from cached login data. createObserver then
 * refreshes the header whenever the app-wide user info LiveData emits. Both paths show "未绑定手机"
 * when VerifiedPhone is false and show the phone number otherwise. The loading hooks are empty, so
 * this screen shows no loading indicator.
 */
package ltd.deepblue.invoiceexamination.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseFragment
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil
import ltd.deepblue.invoiceexamination.app.util.glide.GlideUtils
import ltd.deepblue.invoiceexamination.app.weight.customview.FragmentMeItemView
import ltd.deepblue.invoiceexamination.data.model.bean.UIActionItem
import ltd.deepblue.invoiceexamination.data.model.bean.UserInfoModel
import ltd.deepblue.invoiceexamination.databinding.FragmentMyInfo1Binding
import ltd.deepblue.invoiceexamination.ui.activity.UserInfoActivity
import ltd.deepblue.invoiceexamination.viewmodel.state.MeViewModel
import ltd.deepblue.invoiceexamination.app.App

/**
 * 我的
 */
class MyInfoFragment : BaseFragment<MeViewModel, FragmentMyInfo1Binding>() {

    private var userInfo: UserInfoModel? = null

    override fun layoutId(): Int = R.layout.fragment_my_info1

    override fun lazyLoadData() {

    }

    /**
     * Left empty so the base class's loading UI is not shown on this screen.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun initData() {
        super.initData()

        // Each entry pairs a Code with a display Name, and the rows appear in the order they are
        // added.
        var list = ArrayList<UIActionItem>()
        var actionItem = UIActionItem().apply {
            Code = "helpAndFeedback"
            Name = "帮助与反馈"
        }


        var settingeItem = UIActionItem().apply {
            Code = "mySetting"
            Name ="设置"
        }

        list.add(actionItem)
        list.add(settingeItem)


        // Each row is a new FragmentMeItemView bound to its item and this fragment, then added to
        // menuContainer.
        list.forEach {
            FragmentMeItemView(activity).apply {
                this.bindItem(it, this@MyInfoFragment)
                mViewBinding.menuContainer.addView(this)
            }

        }


        refreshUserInfo()
    }

    override fun createObserver() {
        // The value is dereferenced with !!, so the header update expects a non-null user info.
        App.getAppViewModel().userInfoLiveData.observe(this) {
            var nickName = it?.nickName

            GlideUtils.loadUserAvatar(mViewBinding.avatarView, it?.pictureIcon)
            mViewBinding.nickNameView.text = nickName
            if (!it!!.VerifiedPhone) {
                mViewBinding.phoneView.text =  "未绑定手机"
            } else {
                mViewBinding.phoneView.text = it.MobilePhone
            }


        }

    }

    /**
     * Returns early, leaving the header as it is, when the fragment has no activity, the cached
     * token is empty, or no user id or login info is cached.
     */
    private fun refreshUserInfo() {
        if (activity == null) return

        if (TextUtils.isEmpty(CacheUtil.getToken())) {
            return
        }
        userInfo = CacheUtil.getLoginInfo()
        var userId = CacheUtil.getUserId()
        if (userId == null) return
        if (userInfo == null) return

        val nickName: String? = userInfo?.nickName


        GlideUtils.loadUserAvatar(mViewBinding.avatarView, userInfo?.pictureIcon)
        mViewBinding.nickNameView.text = nickName
        if (!userInfo!!.VerifiedPhone) {
            mViewBinding.phoneView.text =  "未绑定手机"
        } else {
            mViewBinding.phoneView.text = userInfo?.MobilePhone
        }

    }



    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's data binding access to the view model.
        mViewBinding.setViewModel(mViewModel)
        mViewBinding.topBar.setTitle(R.string.eip_my)
        // Tapping the user row opens the user info screen.
        mViewBinding.userInfoRow.setOnClickListener { v->
            val intent = Intent( activity,UserInfoActivity::class.java)
            startActivity(intent)
        }
    }


}
