package db.apps.com.screenmerge1;

public final class R {
    private R() {}
    public static final class array {
        public static int payment_modes=0x7f030000;
        public static int spinner_items=0x7f030001;
        private array() {}
    }
    public static final class color {
        public static int backgroundcolor=0x7f060021;
        public static int black=0x7f060022;
        public static int black_overlay=0x7f060023;
        public static int colorAccent=0x7f060036;
        public static int colorPrimary=0x7f060037;
        public static int colorPrimaryDark=0x7f060038;
        public static int darkblue=0x7f060044;
        public static int deeppurple=0x7f060045;
        public static int green=0x7f060074;
        public static int lightgray=0x7f060077;
        public static int pink=0x7f060308;
        public static int purple=0x7f060311;
        public static int purple_200=0x7f060312;
        public static int purple_500=0x7f060313;
        public static int purple_700=0x7f060314;
        public static int teal_200=0x7f060321;
        public static int teal_700=0x7f060322;
        public static int testcolorblue=0x7f060323;
        public static int white=0x7f060326;
        public static int yello=0x7f060327;
        private color() {}
    }
    public static final class drawable {
        public static int baseline_add_circle_outline_24=0x7f08007a;
        public static int baseline_circle_notifications_24=0x7f08007b;
        public static int baseline_error_outline_24=0x7f08007c;
        public static int baseline_location_pin_24=0x7f08007d;
        public static int baseline_map_24=0x7f08007e;
        public static int baseline_payments_24=0x7f08007f;
        public static int baseline_qr_code_24=0x7f080080;
        public static int baseline_schedule_24=0x7f080081;
        public static int baseline_smart_screen_24=0x7f080082;
        public static int baseline_supervised_user_circle_24=0x7f080083;
        public static int baseline_warehouse_24=0x7f080084;
        public static int cerclebackgroundbrown=0x7f08008d;
        public static int cerclebackgroundgreen=0x7f08008e;
        public static int cerclebackgroundolive=0x7f08008f;
        public static int cerclebackgroundpink=0x7f080090;
        public static int cerclebackgroundpolygreen=0x7f080091;
        public static int cerclebackgroundposeidon=0x7f080092;
        public static int cerclebackgroundpurple=0x7f080093;
        public static int cerclebackgroundyello=0x7f080094;
        public static int date_range_24=0x7f0800a8;
        public static int ic_launcher_background=0x7f0800ba;
        public static int ic_launcher_foreground=0x7f0800bb;
        public static int ic_phone=0x7f0800c6;
        private drawable() {}
    }
    public static final class id {
        public static int account_number=0x7f090031;
        public static int account_pay=0x7f090032;
        public static int bankcardId=0x7f09005d;
        public static int banking_fields_layout=0x7f09005e;
        public static int crmSpinner=0x7f090093;
        public static int crmserviceCardId=0x7f090094;
        public static int crmuserCardId=0x7f090095;
        public static int dateText=0x7f09009b;
        public static int destinationEditText=0x7f0900a8;
        public static int editText_name=0x7f0900bf;
        public static int expandable_list_view=0x7f0900cb;
        public static int goButton=0x7f0900e0;
        public static int group_title=0x7f0900e5;
        public static int header1=0x7f0900e8;
        public static int header2=0x7f0900e9;
        public static int header3=0x7f0900ea;
        public static int header4=0x7f0900eb;
        public static int header5=0x7f0900ec;
        public static int header5_spinner4=0x7f0900ed;
        public static int header_data5=0x7f0900ee;
        public static int header_spinner2=0x7f0900ef;
        public static int header_spinner3=0x7f0900f0;
        public static int holder_name=0x7f0900f4;
        public static int ifsc_code=0x7f0900fe;
        public static int imageView_phone=0x7f090102;
        public static int linPhone=0x7f090113;
        public static int linSms=0x7f090114;
        public static int lintimeslot=0x7f090118;
        public static int ll=0x7f09011b;
        public static int main=0x7f09011d;
        public static int mainSpinner=0x7f09011e;
        public static int message_text_view=0x7f090139;
        public static int pay_with_bhim=0x7f09018a;
        public static int pay_with_gpay=0x7f09018b;
        public static int pay_with_npay=0x7f09018c;
        public static int pay_with_paytm=0x7f09018d;
        public static int pay_with_phonepe=0x7f09018e;
        public static int payment_mode_spinner=0x7f09018f;
        public static int qrCodeImageView=0x7f090198;
        public static int qrSpinner=0x7f090199;
        public static int qrSpinner_header=0x7f09019a;
        public static int qrcodeCardId=0x7f09019b;
        public static int recyclerView=0x7f09019f;
        public static int routemapCardId=0x7f0901a7;
        public static int scanButton=0x7f0901ad;
        public static int schedulerCardId=0x7f0901ae;
        public static int schedulerSpinner=0x7f0901af;
        public static int screenmergeId=0x7f0901b1;
        public static int scrolltimeslot=0x7f0901b7;
        public static int search_view=0x7f0901c1;
        public static int send_button=0x7f0901c6;
        public static int sender_message_edit_text=0x7f0901c7;
        public static int sourceEditText=0x7f0901d6;
        public static int spinner_options=0x7f0901da;
        public static int submenu1=0x7f0901ed;
        public static int tableLayout=0x7f0901f2;
        public static int tableLayout1=0x7f0901f3;
        public static int textView_name=0x7f090208;
        public static int textView_phone=0x7f090209;
        public static int timeSlotContainer=0x7f090214;
        public static int tvMessage=0x7f090227;
        public static int tvName=0x7f090228;
        public static int tvPhoneNumber=0x7f090229;
        private id() {}
    }
    public static final class layout {
        public static int activity_crm=0x7f0c001c;
        public static int activity_crmactivity=0x7f0c001d;
        public static int activity_crmmanufaturer=0x7f0c001e;
        public static int activity_crmservice=0x7f0c001f;
        public static int activity_main=0x7f0c0020;
        public static int activity_main2=0x7f0c0021;
        public static int activity_main3=0x7f0c0022;
        public static int activity_payment=0x7f0c0023;
        public static int activity_qrcode=0x7f0c0024;
        public static int activity_route_map=0x7f0c0025;
        public static int activity_scheduler=0x7f0c0026;
        public static int activity_table=0x7f0c0027;
        public static int child_item=0x7f0c002a;
        public static int group_item=0x7f0c003b;
        public static int item_contact=0x7f0c003e;
        public static int table_header_row=0x7f0c007c;
        public static int table_hotel_data=0x7f0c007d;
        public static int timeslot_layout=0x7f0c007e;
        private layout() {}
    }
    public static final class mipmap {
        public static int ic_launcher=0x7f0e0000;
        public static int ic_launcher_round=0x7f0e0001;
        private mipmap() {}
    }
    public static final class string {
        public static int app_name=0x7f11001e;
        public static int gcm_defaultSenderId=0x7f11004f;
        public static int google_api_key=0x7f110050;
        public static int google_app_id=0x7f110051;
        public static int google_crash_reporting_api_key=0x7f110052;
        public static int google_storage_bucket=0x7f110053;
        public static int project_id=0x7f1100c9;
        private string() {}
    }
    public static final class style {
        public static int Theme_ScreenMerge=0x7f120276;
        private style() {}
    }
    public static final class xml {
        public static int backup_rules=0x7f140000;
        public static int data_extraction_rules=0x7f140001;
        private xml() {}
    }
}
