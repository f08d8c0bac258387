/*
 * Runs the login screen for card-based booking. The user fills two text fields whose meaning
 * depends on loginType. A click on the login button validates them, hides the keyboard, builds a
 * RequestElecCardLogin and sends it through GuanaiApi to the shared LoginResultCallback while a
 * loading dialog is shown. Views are looked up in initListeners and wired in initViewData, so
 * initListeners must run first or initViewData dereferences null fields. Page analytics start in
 * onResume and end in onPause under the same page name. convertToBooking turns a login result into
 * a RequestBooking, copying each nested part only if it is present.
 */
package com.pelmenia.app.module.physicalcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.BizResultOfElecCardLogin;
import com.pelmenia.app.model.card.BookingPerson;
import com.pelmenia.app.model.card.ElecCardLogin;
import com.pelmenia.app.model.card.ReportAddressee;
import com.pelmenia.app.model.card.RequestElecCardLogin;
import com.pelmenia.app.model.user.RequestBooking;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.KeyboardUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

public class PhysicalCardLogInActivity extends BaseActivity implements
        View.OnClickListener {
    static final String TAG = PhysicalCardLogInActivity.class.getSimpleName();
    private HeaderLayout headerLayout ;
    EditText cardNumberInput = null;
    EditText passwordInput = null;
    private TextView loginButton =null;
    private RadioGroup loginTypeGroup =null;
    private RadioButton physicalCardRadio= null;
    private RadioButton identityCardRadio =null;
    ImageView cardNumberLogo = null;
    ImageView passwordLogo = null;
    /**
     * Read by validateInput to pick the toast wording and by submitLogin to pick which request
     * fields the two inputs fill; the same two EditTexts serve both modes.
     */
    int loginType = 0; //0 体检卡号+密码, 1 证件号+姓名

    /**
     * Built once at field initialisation with a reference to this activity and reused for every
     * submit, so each login response is delivered to the same callback object.
     */
    ApiCallback<BizResultOfElecCardLogin>   loginCallback= new LoginResultCallback(this);


    @Override
    public void initArguments() {
        // The layout must be set before initListeners calls findViewById, otherwise every lookup
        // there returns null.
        setContentView(R.layout.activity_physical_card_login);
    }


    @Override
    public void initViews() {
    }

    @Override
    public void onResume(){
        super.onResume();
        //统计
        MobclickAgent.onPageStart("持卡预约登录");
        // The page name passed to onPageStart here has to match the one passed to onPageEnd in
        // onPause for the page visit to be paired.
        MobclickAgent.onEvent(this, "page_cardappt_login");
        //统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        //统计
        MobclickAgent.onPageEnd("持卡预约登录");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initListeners() {
        // Views are bound here rather than in initViews; initViewData attaches listeners to
        // headerLayout, loginButton and loginTypeGroup, so it depends on these lookups having
        // already run.
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);
        loginTypeGroup = (RadioGroup) findViewById(R.id.rg_physical_card_login);
        physicalCardRadio = (RadioButton) findViewById(R.id.rb_login_physical_card);
        identityCardRadio = (RadioButton) findViewById(R.id.rb_login_identity_card);
        cardNumberInput = (EditText) findViewById(R.id.et_card_number );
        passwordInput = (EditText) findViewById(R.id.et_card_password);
        loginButton = (TextView) findViewById(R.id.tv_card_login) ;
        cardNumberLogo = (ImageView) findViewById(R.id.iv_card_number_logo);
        passwordLogo = (ImageView) findViewById(R.id.iv_password_logo);
        
    }

    @Override
    public void loadData() {
    }
    

    @Override
    public void initViewData() {
        //设置头部title/icons
        headerLayout.setOnLeftImageViewClickListener(new LogInCloseListener(this));
        headerLayout.setOnRightImageViewClickListener(new LogInQueryListener(this));

        loginButton.setOnClickListener(this);
        // The checked-change listener receives the activity itself, which lets it reach the
        // activity's package-visible fields when the radio selection changes.
        loginTypeGroup.setOnCheckedChangeListener(new LogInTypeCheckedListener(this) );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_card_login:
            	
                //检查input的合法性
                if(validateInput()){
                    //隐去虚拟键盘
                    KeyboardUtils.hideKeyboard(this);
                    submitLogin();
                }

                break;
            default:
                break;
        }
    }





    /**
     * Checks the first field, then the second, and stops at the first empty one, so only one toast
     * appears. For example, with both fields empty and loginType 1, only the ID-number message is
     * shown. The message wording follows loginType, and true is returned only when both fields are
     * non-empty.
     */
    private boolean validateInput(){

        boolean res = false;
        if(CommonUtils.isEmpty(cardNumberInput.getText().toString()))
        {
            if(loginType == 0)
            {
                CommonUtils.showToast(getApplicationContext(), "体检卡号不能为空");
            }
            else
            {
                CommonUtils.showToast(getApplicationContext(), "证件号不能为空");
            }
        }
        else if(CommonUtils.isEmpty(passwordInput.getText().toString()))
        {
            if(loginType == 0)
            {
                CommonUtils.showToast(getApplicationContext(), "密码不能为空");
            }
            else
            {
                CommonUtils.showToast(getApplicationContext(), "姓名不能为空");
            }
        }
        else{
            res = true;
        }
        if(!res){
            return false;
        }


        return true;
    }

    //提交登录请求
    private void submitLogin()
    {
        RequestElecCardLogin request = new RequestElecCardLogin();
        // Only loginType 0 maps the inputs to card number and password; any other value sends them
        // as ID number and booking name.
        if(loginType == 0)
        {
	        request.setCardNumber(cardNumberInput.getText().toString());
	        request.setPassword(passwordInput.getText().toString());
        }
        else
        {
	        request.setIDNumber(cardNumberInput.getText().toString());
	        request.setBookingName(passwordInput.getText().toString());
        }
        GuanaiApi.submitElecCardLogin(request, loginCallback) ;

        // The loading dialog opens after the request is handed to GuanaiApi and is not dismissed
        // in this class.
        LoadingDialog.show(this, "登录中");
    }

    /**
     * A null login yields a RequestBooking with nothing set. For example, a login whose report
     * addressee is null but whose booking person is present gets only the person fields copied,
     * and the receiver fields keep their RequestBooking defaults.
     */
    final RequestBooking convertToBooking(ElecCardLogin login){
        RequestBooking request = new RequestBooking();

        if(login != null){
            BookingPerson bookingPerson = login.getBookingPerson();
            ReportAddressee reportAddressee = login.getReportAddressee();

            if(bookingPerson != null){

                request.setUserName(bookingPerson.getBookingUserName());
                request.setGender(bookingPerson.getGender());
                request.setIdNumber(bookingPerson.getIDNumber());
                request.setMarried(bookingPerson.getMarried());
                request.setBookingStoreDate(bookingPerson.getBookingStoreDate());
            }

            if(reportAddressee != null){

                request.setReportReceiver(reportAddressee.getReceiverName());
                request.setReportReceiverAddress(reportAddressee.getAddress());
                request.setReportReceiverPhone(reportAddressee.getReceiverPhoneNumber());
            }
        }

        return request;
    }
}
