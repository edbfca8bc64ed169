package com.alipay.mobile.framework.fatbundle.api;

public final class R {
    private R(){
        //private constructor
    }

    public static final class string{
        private string(){
            // private constructor
        }


         public static final int extract_failed_default =2131886674;


         public static final int extract_failed_no_space =2131886675;

        public static final int confirm = 2131886610;
        /**
         * 业务暂停
         */
        public static final int businessStop = 2131886560;
    }

    public static final class id{
        private id(){
            //private constructor
        }

        public static final int message =2131297605;

        public static final int body =2131296641;

    }

    public static final class layout{
        private layout(){
            //private constructor
        }


         public static final int generic_progress_dialog =2131493190;


         public static final int transient_notification =2131493365;

    }

    public static final class drawable{
        private drawable(){
            //private constructor
        }


        public static final int simple_toast_bg =2131231818;

    }
}
