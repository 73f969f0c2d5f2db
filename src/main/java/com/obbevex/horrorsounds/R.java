package com.obbevex.horrorsounds;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int avatar=0x7f020000;
        public static final int button_background=0x7f020001;
        public static final int button_background_dark=0x7f020002;
        public static final int button_background_gray=0x7f020003;
        public static final int button_background_gray_dark=0x7f020004;
        public static final int button_background_selector=0x7f020005;
        public static final int help_background=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int main_background=0x7f020009;
        public static final int my_apps_background=0x7f02000a;
        public static final int my_apps_background_dark=0x7f02000b;
        public static final int my_apps_selector=0x7f02000c;
        public static final int stars=0x7f02000d;
    }
    public static final class id {
        public static final int adView=0x7f07000a;
        public static final int btnAction=0x7f070007;
        public static final int gridview=0x7f070009;
        public static final int imageView=0x7f070001;
        public static final int imageView1=0x7f070003;
        public static final int imgb=0x7f070006;
        public static final int mainLayout=0x7f070008;
        public static final int setAsAlarm=0x7f07000d;
        public static final int setAsNotification=0x7f07000c;
        public static final int setAsRingtone=0x7f07000b;
        public static final int textView=0x7f070000;
        public static final int textView1=0x7f070005;
        public static final int title=0x7f070004;
        public static final int tlayout=0x7f070002;
    }
    public static final class layout {
        public static final int airpush_notify=0x7f030000;
        public static final int help=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class menu {
        public static final int context_menu=0x7f060000;
    }
    public static final class raw {
        public static final int brains=0x7f040000;
        public static final int buzzsaw=0x7f040001;
        public static final int chains=0x7f040002;
        public static final int clock_midnight=0x7f040003;
        public static final int crazy_bats=0x7f040004;
        public static final int crazy_laughter_=0x7f040005;
        public static final int crow=0x7f040006;
        public static final int deep_breadth_=0x7f040007;
        public static final int demon_girl_mummy=0x7f040008;
        public static final int demon_girl_song=0x7f040009;
        public static final int demonic_whispers_=0x7f04000a;
        public static final int demonic_whispers_2_=0x7f04000b;
        public static final int door1=0x7f04000c;
        public static final int door2=0x7f04000d;
        public static final int eerie_women_singing=0x7f04000e;
        public static final int evil_incantation=0x7f04000f;
        public static final int evil_laugh=0x7f040010;
        public static final int evil_laughts=0x7f040011;
        public static final int evil_spellcasting_=0x7f040012;
        public static final int evil_words=0x7f040013;
        public static final int footsteps=0x7f040014;
        public static final int ghost_scream=0x7f040015;
        public static final int ghostly_eerie=0x7f040016;
        public static final int girls_singing_creepy=0x7f040017;
        public static final int godzilla_roar=0x7f040018;
        public static final int group_scream=0x7f040019;
        public static final int gunfire_in_crowd=0x7f04001a;
        public static final int hangar_scream=0x7f04001b;
        public static final int heart_rate_monitor=0x7f04001c;
        public static final int heartbeat=0x7f04001d;
        public static final int heavy_ambient_=0x7f04001e;
        public static final int hells_chorus=0x7f04001f;
        public static final int horrifying_breath_=0x7f040020;
        public static final int i_will_kill_you=0x7f040021;
        public static final int insane_laughter_reverb=0x7f040022;
        public static final int leave_message_=0x7f040023;
        public static final int loud_scream=0x7f040024;
        public static final int male_loud_scream=0x7f040025;
        public static final int monster_scream=0x7f040026;
        public static final int movie_freaky=0x7f040027;
        public static final int noise=0x7f040028;
        public static final int old_door=0x7f040029;
        public static final int piano_stab=0x7f04002a;
        public static final int radio_tuning=0x7f04002b;
        public static final int reverted_whispers_=0x7f04002c;
        public static final int riff_dramatic_piano=0x7f04002d;
        public static final int riff_horror_piano=0x7f04002e;
        public static final int riff_phased_drops=0x7f04002f;
        public static final int riff_tonal_adventures=0x7f040030;
        public static final int scary_ambient_=0x7f040031;
        public static final int scary_individual_=0x7f040032;
        public static final int scary_scape=0x7f040033;
        public static final int seven_days=0x7f040034;
        public static final int strange_owl=0x7f040035;
        public static final int strange_owl_2=0x7f040036;
        public static final int thunder=0x7f040037;
        public static final int timebomb=0x7f040038;
        public static final int tornado_siren=0x7f040039;
        public static final int train_hits_guy=0x7f04003a;
        public static final int tv_blackout=0x7f04003b;
        public static final int tyrannosaurus_rex=0x7f04003c;
        public static final int witch_laugh=0x7f04003d;
        public static final int wolves=0x7f04003e;
        public static final int woman_psycho_scream=0x7f04003f;
        public static final int women_crazy_screams=0x7f040040;
        public static final int zombies=0x7f040041;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
