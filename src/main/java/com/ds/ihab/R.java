package com.ds.ihab;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg_menu = 0x7f020000;
        public static final int bg_paid_version = 0x7f020001;
        public static final int bg_score_menu = 0x7f020002;
        public static final int bg_splash = 0x7f020003;
        public static final int curtain = 0x7f020004;
        public static final int hat_sprite = 0x7f020005;
        public static final int icon = 0x7f020006;
        public static final int loading = 0x7f020007;
    }
    public static final class id {
        public static final int btn_heading = 0x7f050002;
        public static final int btn_high_score = 0x7f050005;
        public static final int btn_high_scores = 0x7f05000b;
        public static final int btn_instructions = 0x7f050006;
        public static final int btn_main_menu = 0x7f050007;
        public static final int btn_other_games = 0x7f05000d;
        public static final int btn_play_again = 0x7f050003;
        public static final int btn_play_classic_mode = 0x7f05000a;
        public static final int btn_play_run_away_mode = 0x7f050009;
        public static final int btn_sound = 0x7f05000c;
        public static final int btn_your_score = 0x7f050004;
        public static final int iv_bg = 0x7f05000e;
        public static final int lin_menu = 0x7f050001;
        public static final int progressBar1 = 0x7f05000f;
        public static final int rlt_main = 0x7f050008;
        public static final int rlt_paid_version = 0x7f050000;
    }
    public static final class layout {
        public static final int game_menu = 0x7f030000;
        public static final int main_menu = 0x7f030001;
        public static final int progress_bar = 0x7f030002;
        public static final int splash = 0x7f030003;
    }
    public static final class string {
        public static final int app_name = 0x7f040000;
    }
}
