/*
 * Holds named int constants whose values are distinct and rise in declaration order. Every field
 * except down and up is initialized in its declaration, which makes it a compile-time constant.
 * javac copies such values into the classes that read them, so changing one here has no effect on
 * code compiled against the old value until that code is rebuilt. down and up are blank finals set
 * in the static block instead, so they are read from this class at run time and cannot serve as
 * switch case labels or annotation values.
 */
package app.styles;

public final class IconResources {

    /**
     * Values increase with declaration order and none repeats; giving a new constant a value no
     * other field holds keeps two names from resolving to the same int.
     */
    public static final int account = 2131689472;
    public static final int actionbar_close = 2131689474;
    public static final int add = 2131689475;
    public static final int app_icon = 2131689476;
    public static final int bra = 2131689478;
    public static final int bride = 2131689479;
    public static final int budget = 2131689480;
    public static final int camera = 2131689481;
    public static final int camera_nomargin = 2131689482;
    public static final int chat_close = 2131689483;
    public static final int checklist = 2131689484;
    public static final int chronicles = 2131689485;
    public static final int close = 2131689486;
    public static final int community = 2131689487;
    public static final int concierge = 2131689488;
    public static final int contest = 2131689489;
    public static final int diamond = 2131689490;
    /**
     * down has no initializer, so Java's rules for blank finals require the static block to assign
     * it exactly once; its value falls between those of diamond and dress.
     */
    public static final int down;
    public static final int dress = 2131689492;
    public static final int envelope = 2131689493;
    public static final int eye_nomargin = 2131689494;
    public static final int facebook = 2131689495;
    public static final int filled_band = 2131689496;
    public static final int filled_beauty = 2131689497;
    public static final int filled_bride = 2131689498;
    public static final int filled_cake = 2131689499;
    public static final int filled_catering = 2131689500;
    public static final int filled_ceremony = 2131689501;
    public static final int filled_dws = 2131689502;
    public static final int filled_flower = 2131689503;
    public static final int filled_gift = 2131689504;
    public static final int filled_girl = 2131689505;
    public static final int filled_groom = 2131689506;
    public static final int filled_invite = 2131689507;
    public static final int filled_jewel = 2131689508;
    public static final int filled_lighting = 2131689509;
    public static final int filled_misc = 2131689510;
    public static final int filled_more = 2131689511;
    public static final int filled_music = 2131689512;
    public static final int filled_officiant = 2131689513;
    public static final int filled_photo = 2131689514;
    public static final int filled_photobooth = 2131689515;
    public static final int filled_plane = 2131689516;
    public static final int filled_planner = 2131689517;
    public static final int filled_reception = 2131689518;
    public static final int filled_rental = 2131689519;
    public static final int filled_transport = 2131689520;
    public static final int filled_video = 2131689521;
    public static final int filter = 2131689522;
    public static final int godmum = 2131689523;
    public static final int google = 2131689524;
    public static final int guests = 2131689525;
    public static final int handbag = 2131689526;
    public static final int heart = 2131689527;
    public static final int help = 2131689528;
    public static final int honeymoons = 2131689529;
    public static final int ideas = 2131689530;
    public static final int inspiration = 2131689531;
    public static final int left = 2131689532;
    public static final int link = 2131689533;
    public static final int loading_color = 2131689534;
    public static final int location = 2131689535;
    public static final int logo = 2131689536;
    public static final int logout = 2131689537;
    public static final int menu_community = 2131689538;
    public static final int menu_dress = 2131689539;
    public static final int menu_ideas = 2131689540;
    public static final int menu_inspiration = 2131689541;
    public static final int menu_more = 2131689542;
    public static final int menu_organizer = 2131689543;
    public static final int menu_vendors = 2131689544;
    public static final int messages = 2131689545;
    public static final int organizer = 2131689546;
    public static final int party = 2131689547;
    public static final int pause = 2131689548;
    public static final int pencil = 2131689549;
    public static final int pencil_nomargin = 2131689550;
    public static final int phone = 2131689551;
    public static final int play = 2131689552;
    public static final int preview = 2131689553;
    public static final int profile = 2131689554;
    public static final int rate = 2131689555;
    public static final int refresh = 2131689556;
    public static final int right = 2131689557;
    public static final int ring = 2131689558;
    public static final int search = 2131689559;
    public static final int share = 2131689560;
    public static final int shoe = 2131689561;
    public static final int suit = 2131689562;
    /**
     * up is a blank final like down and is assigned in the static block; its value falls between
     * those of suit and usermenu_envelope.
     */
    public static final int up;
    public static final int usermenu_envelope = 2131689564;
    public static final int vendors = 2131689565;
    public static final int video = 2131689566;
    public static final int video_nomargin = 2131689567;
    public static final int wedding_list = 2131689568;
    public static final int wedshoots = 2131689569;
    public static final int wedsite = 2131689570;

    static {
        // Both assignments run once during class initialization; deleting either one, or assigning
        // the same field a second time, is a compile error.
        down = 2131689491;
        up = 2131689563;
    }
}
