/*
 * Lets the signed-in user view and edit their profile. initData builds the loading view and date
 * picker, wires the click handlers, and asks the presenter for the current user's data, which
 * comes back through showUserInfo and fills the form. Save checks the required fields, sends the
 * form as JSON through submitUserInfo, and waits for onAddUserInfoSuccess. That callback stores
 * the new names in UserSession and then closes the screen. The gender field is shared by the click
 * handlers, the view refresh and the JSON builder.
 */
package com.cynolor.android.mvp.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerEditUserInfoComponent;
import com.cynolor.android.di.module.EditUserInfoModule;
import com.cynolor.android.mvp.contract.UserInfoContract;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.presenter.EditUserInfoPresenter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.DelayedTask;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 编辑用户信息
 */
public class EditUserInfoActivity extends BaseActivity<EditUserInfoPresenter> implements UserInfoContract.View2 {

    @BindView(R.id.login_close_layout)
    LinearLayout closeLayout;
    @BindView(R.id.user_info_title)
    TextView titleTv;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.user_name_edit)
    EditText userNameEdit;
    @BindView(R.id.nick_name_edit)
    EditText nickNameEdit;
    @BindView(R.id.gender_man_text)
    TextView genderManTv;
    @BindView(R.id.gender_man_icon)
    ImageView genderManIcon;
    @BindView(R.id.gender_man_layout)
    LinearLayout genderManLayout;
    @BindView(R.id.gender_woman_text)
    TextView genderWoManTv;
    @BindView(R.id.gender_woman_icon)
    ImageView genderWoManIcon;
    @BindView(R.id.gender_woman_layout)
    LinearLayout genderWoManLayout;
    @BindView(R.id.birth_tv)
    TextView birthTv;
    @BindView(R.id.work_name_edit)
    EditText workEdit;
    @BindView(R.id.email_edit)
    EditText emailEdit;
    @BindView(R.id.save_btn)
    Button saveBtn;
    /**
     * Sent as userSex. updateGenderViews shows the woman option for any value other than 0, so a
     * loaded value outside 0 and 1 is shown as woman but sent back unchanged.
     */
    private int gender = 0; // 0男 1女

    /**
     * Created first in initData; showLoading uses it without a null check, so it must exist before
     * the presenter can call back.
     */
    protected LoadingView loadingView;
    /**
     * Built once by initTimePicker and reused on each tap of the birth field; its custom buttons
     * read this field when clicked, after build has assigned it.
     */
    private TimePickerView timePicker;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.edit_user_info_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditUserInfoComponent.builder()
                .initialize(appComponent)
                .editUserInfoModule(new EditUserInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * Order matters: the loading view and picker must exist and the listeners must be bound before
     * the load request, because the request can trigger showLoading and later showUserInfo.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(this).build();
        initTimePicker();
        bindListeners();

        JsonObject body = new JsonObject();
        // The request body is a JSON object whose only property is the session's user id.
        body.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        mPresenter.loadUserInfo(body.toString());
    }


    private void bindListeners() {
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each gender option redraws only when the selection actually changes, so tapping the
        // option that is already selected does nothing.
        genderManLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gender != 0){
                    gender = 0;
                    updateGenderViews();
                }
            }
        });

        genderWoManLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gender != 1){
                    gender = 1;
                    updateGenderViews();
                }
            }
        });

        birthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.show();
            }
        });

        // The checks run in order: phone, real name, nickname, birth date, company. The first
        // empty one shows its message and stops the save. Email is not checked and is sent even
        // when empty.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(StringUtils.isEmpty(phoneEdit.getText().toString())){
                    showMessage("请输入手机号");
                    return;
                }

                if(StringUtils.isEmpty(userNameEdit.getText().toString())){
                    showMessage("请输入真实姓名");
                    return;
                }

                if(StringUtils.isEmpty(nickNameEdit.getText().toString())){
                    showMessage("请输入昵称");
                    return;
                }

                if(StringUtils.isEmpty(birthTv.getText().toString())){
                    showMessage("请选择出生日期");
                    return;
                }

                if(StringUtils.isEmpty(workEdit.getText().toString())){
                    showMessage("请输入工作单位");
                    return;
                }

                // The presenter reports success through onAddUserInfoSuccess.
                mPresenter.submitUserInfo(buildUserJson());
            }
        });

    }

    /**
     * Builds the save body from the current form state rather than the loaded User, so every field
     * is sent, including ones the user did not edit.
     */
    private String buildUserJson(){
        JsonObject body = new JsonObject();
        body.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        body.addProperty("userName", userNameEdit.getText().toString());
        body.addProperty("userNickName", nickNameEdit.getText().toString());
        // Sent as a number, 0 or whatever gender holds, not as text.
        body.addProperty("userSex", gender);
        body.addProperty("userPhone", phoneEdit.getText().toString());
        // The birth date is sent exactly as displayed: either the value from the server or a
        // picker result such as "1990-03-05".
        body.addProperty("userBirth", birthTv.getText().toString());
        body.addProperty("userCompany", workEdit.getText().toString());
        body.addProperty("userEmail", emailEdit.getText().toString());

        return body.toString();
    }

    /**
     * Selected state is shown with the check_select icon and the content text colour; the other
     * option gets check_normal and the description colour.
     */
    private void updateGenderViews(){
        if(gender == 0){
            genderManIcon.setImageResource(R.drawable.check_select);
            genderWoManIcon.setImageResource(R.drawable.check_normal);
            genderManTv.setTextColor(ContextCompat.getColor(this, R.color.m_content_text_color));
            genderWoManTv.setTextColor(ContextCompat.getColor(this, R.color.m_description_text_color));
        }else{
            genderManIcon.setImageResource(R.drawable.check_normal);
            genderWoManIcon.setImageResource(R.drawable.check_select);
            genderManTv.setTextColor(ContextCompat.getColor(this, R.color.m_description_text_color));
            genderWoManTv.setTextColor(ContextCompat.getColor(this, R.color.m_content_text_color));
        }
    }

    /**
     * The picker opens on the current date, and that date is also the upper limit, so a future
     * birth date cannot be chosen.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so this lower limit is 1 February 1900.
        startDate.set(1900, 1, 1);

        //时间选择器 ，自定义布局
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats as year-month-day with zero padding; 5 March 1990 becomes "1990-03-05".
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");

                birthTv.setText(s.format(date));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current date to the
                                // OnTimeSelectListener above, which writes it to birthTv. It must
                                // run before dismiss, or the choice is lost.
                                timePicker.returnData();
                                timePicker.dismiss();

                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(getActivity(), R.color.m_line_color)).build();
    }

    /**
     * Stores the edited nickname and real name in UserSession from the form fields, so later
     * screens that read the session see the new values.
     */
    @Override
    public void onAddUserInfoSuccess() {
        showMessage("修改成功");

        UserSession.getInstance(getActivity()).saveUserInfo(
                nickNameEdit.getText().toString(),
                userNameEdit.getText().toString(), "");

        // The activity is closed from the DelayedTask callback instead of at once; the task is
        // created with 500 and its onDelayed calls closeActivity.
        new DelayedTask(500) {

            @Override
            public void onDelayed() {
                super.onDelayed();
                closeActivity();
            }
        };
    }

    /**
     * Fills every form field from the loaded User, then sets gender and redraws the gender options
     * to match it.
     */
    @Override
    public void showUserInfo(User user) {
        phoneEdit.setText(user.getUser_phone());
        userNameEdit.setText(user.getUser_name());
        nickNameEdit.setText(user.getUser_nick_name());

        birthTv.setText(user.getUser_birth());
        workEdit.setText(user.getUser_company());
        emailEdit.setText(user.getUser_email());

        gender = user.getUser_sex();
        updateGenderViews();
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    /**
     * This method has a null check, but showLoading does not.
     */
    @Override
    public void hideLoading() {

        if(loadingView != null){
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }

    public void closeActivity() {
        finish();
    }

    public Activity getActivity() {
        return this;
    }


}
