package com.quavario.game;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int csgame_anim_translate_leftin = 2130771968;
        public static final int csgame_anim_translate_leftout = 2130771969;
        public static final int logout_dialog_progressbar = 2130771970;
        public static final int slide_in_from_bottom = 2130771971;
        public static final int slide_out_to_bottom = 2130771972;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int check = 2130837504;
        public static final int csgame_update_bg = 2130837505;
        public static final int csgame_update_probar_bg = 2130837506;
        public static final int csgame_update_probar_front = 2130837507;
        public static final int csgame_update_start = 2130837508;
        public static final int csgame_update_stop = 2130837509;
        public static final int dialog_background = 2130837510;
        public static final int icon = 2130837511;
        public static final int pyq_bg = 2130837512;
        public static final int white_back = 2130837513;
        public static final int wx_bg = 2130837514;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bt_update = 2130903040;
        public static final int btn_cancel = 2130903041;
        public static final int cs_close = 2130903042;
        public static final int fm_update_probar = 2130903043;
        public static final int home_loading_layout = 2130903044;
        public static final int im_pyq = 2130903045;
        public static final int im_wx = 2130903046;
        public static final int ll_up = 2130903047;
        public static final int pay_title = 2130903048;
        public static final int popListView = 2130903049;
        public static final int progress_dialog_img = 2130903050;
        public static final int progress_dialog_txt = 2130903051;
        public static final int share_title = 2130903052;
        public static final int tv_emp = 2130903053;
        public static final int tv_title = 2130903054;
        public static final int tv_update_hint = 2130903055;
        public static final int tv_update_probar = 2130903056;
        public static final int tv_update_size = 2130903057;
        public static final int tv_update_start = 2130903058;
        public static final int webview = 2130903059;
        public static final int wv_left_layout = 2130903060;

        private id() {
        }
    }

    public static final class layout {
        public static final int cs_layout = 2130968576;
        public static final int csgame_popup_dialog = 2130968577;
        public static final int csgame_update_dialog = 2130968578;
        public static final int dialog_share_pop_v = 2130968579;
        public static final int logout_progress_dialog = 2130968580;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int progressbar_dialog_txt = 2131034113;

        private string() {
        }
    }

    public static final class style {
        public static final int LoadDialog = 2131099648;
        public static final int PopupDialogAnim = 2131099649;
        public static final int PopupDialogStyle = 2131099650;
        public static final int popwindow_anim_style = 2131099651;
        public static final int progress_dialog = 2131099652;
        public static final int updata_dialog = 2131099653;

        private style() {
        }
    }

    public static final class xml {
        public static final int cs_file_path = 2131165184;
        public static final int file_paths_screencapture = 2131165185;
        public static final int network_security_config = 2131165186;

        private xml() {
        }
    }
}
