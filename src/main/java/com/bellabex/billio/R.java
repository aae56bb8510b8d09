package com.bellabex.billio;

public final class R {

    public static final class color {
        public static int black = 2131099682;
        public static int ic_launcher_background = 2131099760;
        public static int purple_200 = 2131100422;
        public static int purple_500 = 2131100423;
        public static int purple_700 = 2131100424;
        public static int teal_200 = 2131100437;
        public static int teal_700 = 2131100438;
        public static int white = 2131100443;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230893;
        public static int ic_launcher_foreground = 2131230894;
        public static int ic_notification = 2131230902;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_App_Starting = 2131821077;
        public static int Theme_Billio = 2131821100;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;

        private xml() {
        }
    }

    private R() {
    }
}
