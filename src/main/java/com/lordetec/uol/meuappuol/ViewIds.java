/*
 * Maps 1471 names to int values from 0x7f0a0000 to 0x7f0a05be. There are no methods and no mutable
 * state, so callers only read fields and no call order applies. Every field is public static final
 * and set from a literal, which makes each one a compile-time constant: javac copies the number
 * into every class that reads it, and reading one does not initialize this class. Apart from one
 * field listed just above appBar, the values rise by exactly one per field in listing order. The
 * names are ordered by raw character code. The class is final but declares no constructor, so Java
 * supplies a public no-argument one, and an instance holds nothing.
 */
package com.lordetec.uol.meuappuol;

/**
 * This class contains all view id
 */
public final class ViewIds {
	/**
	 * ALT starts the sequence at 0x7f0a0000, which is 2131361792 in decimal. That is below
	 * Integer.MAX_VALUE (2147483647), as is the last value, so every value here is a positive int
	 * and plain < and > compare them as expected. Each later value is this base plus the field's
	 * position; TOP_START, the tenth field, is 0x7f0a0009, the base plus 9.
	 */
	public static final int ALT = 0x7f0a0000;
	/**
	 * Because these are constant expressions, any of them can be a case label in a switch over an
	 * int. Two fields sharing one value would make such a switch fail to compile with a duplicate
	 * case label, so a new value must not repeat one already in use. A repeated name fails here at
	 * once, but a repeated value compiles silently.
	 */
	public static final int BOTTOM_END = 0x7f0a0001;
	/**
	 * The type is a bare int, so the compiler checks only that an int arrives. Nothing stops a
	 * caller from passing one of these where some other kind of int is expected, or an arbitrary
	 * number where one of these belongs; such a mix-up shows only at run time.
	 */
	public static final int BOTTOM_START = 0x7f0a0002;
	/**
	 * Renaming or removing a field breaks the build of every reader, so each use is found at
	 * compile time. Changing only the number compiles everywhere, and a reader that is not rebuilt
	 * keeps its old copy.
	 */
	public static final int CTRL = 0x7f0a0003;
	/**
	 * No field equals 0 or any other small number, since the smallest is 0x7f0a0000. A 0 or -1
	 * held in an int variable therefore never matches any constant here.
	 */
	public static final int FUNCTION = 0x7f0a0004;
	public static final int META = 0x7f0a0005;
	public static final int SHIFT = 0x7f0a0006;
	public static final int SYM = 0x7f0a0007;
	public static final int TOP_END = 0x7f0a0008;
	/**
	 * TOP_START closes the upper-case block at offset 9. Upper-case letters (codes 65 to 90) sort
	 * before lower-case ones (97 to 122), so all ten upper-case names precede every lower-case
	 * one, and the lower-case names begin at offset 10.
	 */
	public static final int TOP_START = 0x7f0a0009;
	/**
	 * aboutFragment2 (0x7f0a000a) precedes about_line (0x7f0a000b) because 'F' (70) sorts before
	 * '_' (95). The order is by character code, not case-insensitive, so finding a name means
	 * comparing codes one character at a time.
	 */
	public static final int aboutFragment2 = 0x7f0a000a;
	public static final int about_line = 0x7f0a000b;
	public static final int about_line2 = 0x7f0a000c;
	/**
	 * accessibility_action_clickable_span takes 0x7f0a000d, offset 13. It precedes
	 * accessibility_custom_action_0 because 'a' (97) sorts before 'c' (99) at the first character
	 * where the names differ.
	 */
	public static final int accessibility_action_clickable_span = 0x7f0a000d;
	/**
	 * accessibility_custom_action_0 through _31 are 32 fields filling 0x7f0a000e to 0x7f0a002d,
	 * but in string order, not numeric order: _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31,
	 * then _4 to _9. So the field for index n is not 0x7f0a000e plus n, and looking one up by
	 * arithmetic on the suffix picks the wrong field.
	 */
	public static final int accessibility_custom_action_0 = 0x7f0a000e;
	public static final int accessibility_custom_action_1 = 0x7f0a000f;
	/**
	 * 0x7f0a000e plus 2 is 0x7f0a0010, and that value belongs to this field, _10, not to _2. _10
	 * follows _1 because a name sorts after any shorter name it extends, and it precedes _2
	 * because '1' (49) sorts before '2' (50).
	 */
	public static final int accessibility_custom_action_10 = 0x7f0a0010;
	public static final int accessibility_custom_action_11 = 0x7f0a0011;
	public static final int accessibility_custom_action_12 = 0x7f0a0012;
	public static final int accessibility_custom_action_13 = 0x7f0a0013;
	public static final int accessibility_custom_action_14 = 0x7f0a0014;
	public static final int accessibility_custom_action_15 = 0x7f0a0015;
	public static final int accessibility_custom_action_16 = 0x7f0a0016;
	public static final int accessibility_custom_action_17 = 0x7f0a0017;
	public static final int accessibility_custom_action_18 = 0x7f0a0018;
	public static final int accessibility_custom_action_19 = 0x7f0a0019;
	/**
	 * _2 sits at 0x7f0a001a, offset 26 (decimal 2131361818). That is twelve places past _0 at
	 * 0x7f0a000e, because _1 and the ten names _10 to _19 sort between them.
	 */
	public static final int accessibility_custom_action_2 = 0x7f0a001a;
	public static final int accessibility_custom_action_20 = 0x7f0a001b;
	public static final int accessibility_custom_action_21 = 0x7f0a001c;
	public static final int accessibility_custom_action_22 = 0x7f0a001d;
	public static final int accessibility_custom_action_23 = 0x7f0a001e;
	public static final int accessibility_custom_action_24 = 0x7f0a001f;
	public static final int accessibility_custom_action_25 = 0x7f0a0020;
	public static final int accessibility_custom_action_26 = 0x7f0a0021;
	public static final int accessibility_custom_action_27 = 0x7f0a0022;
	public static final int accessibility_custom_action_28 = 0x7f0a0023;
	public static final int accessibility_custom_action_29 = 0x7f0a0024;
	/**
	 * _3 at 0x7f0a0025 comes after _29 and before _30 and _31. Only those two suffixes begin with
	 * 3, because the numbering stops at 31.
	 */
	public static final int accessibility_custom_action_3 = 0x7f0a0025;
	public static final int accessibility_custom_action_30 = 0x7f0a0026;
	public static final int accessibility_custom_action_31 = 0x7f0a0027;
	/**
	 * _4 at 0x7f0a0028 through _9 at 0x7f0a002d are the six single-digit suffixes with no
	 * two-digit followers. From here on, suffix and value move together: each equals 0x7f0a0024
	 * plus its suffix, so _9 is 0x24 + 9 = 0x2d.
	 */
	public static final int accessibility_custom_action_4 = 0x7f0a0028;
	public static final int accessibility_custom_action_5 = 0x7f0a0029;
	public static final int accessibility_custom_action_6 = 0x7f0a002a;
	public static final int accessibility_custom_action_7 = 0x7f0a002b;
	public static final int accessibility_custom_action_8 = 0x7f0a002c;
	public static final int accessibility_custom_action_9 = 0x7f0a002d;
	/**
	 * acess_app_product at 0x7f0a002e comes after all the accessibility names because their third
	 * characters differ: 'c' (99) sorts before 'e' (101).
	 */
	public static final int acess_app_product = 0x7f0a002e;
	/**
	 * action0 at 0x7f0a002f precedes every action_ name because '0' (48) is below '_' (95).
	 * actions at 0x7f0a005a follows them all because 's' (115) is above '_'. The 42 action_ names
	 * between them fill offsets 48 to 89.
	 */
	public static final int action0 = 0x7f0a002f;
	/**
	 * The name contains aboutFragment2 and privacyPolicyActivity2, which are also fields here, at
	 * 0x7f0a000a and 0x7f0a033b. Within this class none of these values is derived from another;
	 * each is an independent literal.
	 */
	public static final int action_aboutFragment2_to_privacyPolicyActivity2 = 0x7f0a0030;
	/**
	 * action_bar at 0x7f0a0031 follows the field above it only because 'b' follows 'a'. Fields sit
	 * next to each other here by sort order alone; nothing in this class groups them by use.
	 */
	public static final int action_bar = 0x7f0a0031;
	public static final int action_bar_activity_content = 0x7f0a0032;
	public static final int action_bar_container = 0x7f0a0033;
	public static final int action_bar_root = 0x7f0a0034;
	public static final int action_bar_spinner = 0x7f0a0035;
	public static final int action_bar_subtitle = 0x7f0a0036;
	public static final int action_bar_title = 0x7f0a0037;
	public static final int action_container = 0x7f0a0038;
	public static final int action_context_bar = 0x7f0a0039;
	public static final int action_divider = 0x7f0a003a;
	public static final int action_favorites_to_favoriteCouponActivity = 0x7f0a003b;
	public static final int action_image = 0x7f0a003c;
	public static final int action_menu_divider = 0x7f0a003d;
	public static final int action_menu_presenter = 0x7f0a003e;
	public static final int action_mode_bar = 0x7f0a003f;
	public static final int action_mode_bar_stub = 0x7f0a0040;
	public static final int action_mode_close_button = 0x7f0a0041;
	public static final int action_moreFragment_to_highlightsFragment = 0x7f0a0042;
	public static final int action_nav_highlights_to_favoriteCouponActivity = 0x7f0a0043;
	public static final int action_productManagementFragment_to_productEditActivity = 0x7f0a0044;
	public static final int action_productManagementFragment_to_productVariationFragment = 0x7f0a0045;
	public static final int action_productVariationFragment_to_productEditActivity = 0x7f0a0046;
	public static final int action_search = 0x7f0a0047;
	public static final int action_settings = 0x7f0a0048;
	public static final int action_telaInicialFragment_to_nav_about = 0x7f0a0049;
	public static final int action_text = 0x7f0a004a;
	public static final int action_virtuolDetailsFragment_to_emptyDomainInstructionFragment = 0x7f0a004b;
	public static final int action_virtuolDetailsFragment_to_virtuolInstructionHomeFragment = 0x7f0a004c;
	public static final int action_virtuolDetailsFragment_to_virtuolLoggedBaseActivity = 0x7f0a004d;
	public static final int action_virtuolDetailsFragment_to_virtuolLoginFragment = 0x7f0a004e;
	public static final int action_virtuolHomeFragment_to_emptyDomainInstructionFragment = 0x7f0a004f;
	public static final int action_virtuolHomeFragment_to_virtuolInstructionHomeFragment = 0x7f0a0050;
	public static final int action_virtuolHomeFragment_to_virtuolLoggedBaseActivity = 0x7f0a0051;
	public static final int action_virtuolHomeFragment_to_virtuolLoginFragment = 0x7f0a0052;
	public static final int action_virtuolInstructionFragment_to_virtuolLoginFragment = 0x7f0a0053;
	public static final int action_virtuolInstructionHomeFragment_to_virtuolInstructionFragment = 0x7f0a0054;
	public static final int action_virtuolInstructionHomeFragment_to_virtuolLoginFragment = 0x7f0a0055;
	public static final int action_virtuolLoginFragment_to_virtuolInstructionFragment = 0x7f0a0056;
	public static final int action_virtuolLoginFragment_to_virtuolInstructionHomeFragment = 0x7f0a0057;
	public static final int action_virtuolLoginFragment_to_virtuolLoggedBaseActivity = 0x7f0a0058;
	public static final int action_virtuolOrderFragment_to_orderDetailsActivity = 0x7f0a0059;
	public static final int actions = 0x7f0a005a;
	public static final int activity_chooser_view_content = 0x7f0a005b;
	public static final int activity_content = 0x7f0a005c;
	/**
	 * add at 0x7f0a005d is decimal 2131361885 (2131361792 + 93). When a value turns up in decimal,
	 * subtract 2131361792 to get the offset, convert it to hex, and find the field with that low
	 * part.
	 */
	public static final int add = 0x7f0a005d;
	public static final int adjust_height = 0x7f0a005e;
	public static final int adjust_width = 0x7f0a005f;
	public static final int age_spinner_view = 0x7f0a0060;
	public static final int ajuda_nao_assinante = 0x7f0a0061;
	public static final int alertTitle = 0x7f0a0062;
	public static final int all = 0x7f0a0063;
	public static final int always = 0x7f0a0064;
	public static final int animation_view = 0x7f0a0065;
	/**
	 * This field is listed before appBar, yet its value 0x7f0a006f (offset 111) falls after
	 * appCompatTextView2 at 0x7f0a006e. That value matches where the name sorts by character code:
	 * 'B' (66) and 'C' (67) are below '_' (95), so the appB and appC names come first. Listing
	 * position and value part ways only here.
	 */
	public static final int app_uol_free_naoAssinante = 0x7f0a006f;
	/**
	 * appBar at 0x7f0a0066 through appCompatTextView2 at 0x7f0a006e each hold one less than their
	 * listing position implies, because the field above took a later number. appbar_inicio at
	 * 0x7f0a0070 restores the usual match.
	 */
	public static final int appBar = 0x7f0a0066;
	public static final int appCompatImageView2 = 0x7f0a0067;
	public static final int appCompatImageView3 = 0x7f0a0068;
	public static final int appCompatImageView4 = 0x7f0a0069;
	public static final int appCompatImageView5 = 0x7f0a006a;
	public static final int appCompatImageView6 = 0x7f0a006b;
	public static final int appCompatImageView7 = 0x7f0a006c;
	public static final int appCompatTextView = 0x7f0a006d;
	public static final int appCompatTextView2 = 0x7f0a006e;
	/**
	 * appbar_inicio and appBar differ in the case of one letter and in the suffix. Java names are
	 * case-sensitive, so they are separate fields ten values apart (0x7f0a0070 and 0x7f0a0066).
	 */
	public static final int appbar_inicio = 0x7f0a0070;
	public static final int async = 0x7f0a0071;
	public static final int aut_name_partner = 0x7f0a0072;
	public static final int auto = 0x7f0a0073;
	public static final int automatic = 0x7f0a0074;
	public static final int back_button = 0x7f0a0075;
	public static final int bank_selected = 0x7f0a0076;
	public static final int bar_layout_menu = 0x7f0a0077;
	public static final int barrier = 0x7f0a0078;
	public static final int beginning = 0x7f0a0079;
	public static final int blocking = 0x7f0a007a;
	public static final int body_notification = 0x7f0a007b;
	public static final int botao_pf = 0x7f0a007c;
	public static final int botao_pj = 0x7f0a007d;
	public static final int bottom = 0x7f0a007e;
	public static final int bottom_navigation = 0x7f0a007f;
	public static final int bottom_sheet = 0x7f0a0080;
	public static final int bottom_sheet_help = 0x7f0a0081;
	/**
	 * btnBack at 0x7f0a0082 and the three names below it, each with an upper-case letter after
	 * btn, come before every btn_ name because upper-case codes are below '_' (95).
	 */
	public static final int btnBack = 0x7f0a0082;
	public static final int btnButtonCopy = 0x7f0a0083;
	public static final int btnContinue = 0x7f0a0084;
	public static final int btnProductGuardaChuva = 0x7f0a0085;
	public static final int btn_acesse_login = 0x7f0a0086;
	public static final int btn_acesse_sac = 0x7f0a0087;
	public static final int btn_activation_close = 0x7f0a0088;
	public static final int btn_activation_download = 0x7f0a0089;
	public static final int btn_back_home = 0x7f0a008a;
	public static final int btn_back_user_account = 0x7f0a008b;
	public static final int btn_call = 0x7f0a008c;
	/**
	 * btn_cancel (0x7f0a008d), btn_cancel_dialog (0x7f0a008e), button_cancel_dialog (0x7f0a00bc)
	 * and cancel_button (0x7f0a00cd) share words but are four unrelated numbers. A reference must
	 * use the exact field, because a similar-looking name compiles and gives a different value.
	 */
	public static final int btn_cancel = 0x7f0a008d;
	public static final int btn_cancel_dialog = 0x7f0a008e;
	public static final int btn_cancel_new_email = 0x7f0a008f;
	public static final int btn_close_dialog = 0x7f0a0090;
	public static final int btn_conheca_pf = 0x7f0a0091;
	public static final int btn_conheca_pj = 0x7f0a0092;
	public static final int btn_contact_us = 0x7f0a0093;
	public static final int btn_copy_next = 0x7f0a0094;
	public static final int btn_create_box_email = 0x7f0a0095;
	public static final int btn_create_email = 0x7f0a0096;
	public static final int btn_delete = 0x7f0a0097;
	public static final int btn_details = 0x7f0a0098;
	public static final int btn_download = 0x7f0a0099;
	public static final int btn_download_ok = 0x7f0a009a;
	public static final int btn_empty = 0x7f0a009b;
	public static final int btn_evaluetion = 0x7f0a009c;
	public static final int btn_generate_coupon = 0x7f0a009d;
	public static final int btn_generate_second_ticket = 0x7f0a009e;
	public static final int btn_hire_club = 0x7f0a009f;
	public static final int btn_ligar_central_pf = 0x7f0a00a0;
	public static final int btn_ligar_central_pj = 0x7f0a00a1;
	public static final int btn_my_domains = 0x7f0a00a2;
	public static final int btn_new_request = 0x7f0a00a3;
	public static final int btn_ok = 0x7f0a00a4;
	public static final int btn_ok_dialog = 0x7f0a00a5;
	public static final int btn_ok_new_email = 0x7f0a00a6;
	public static final int btn_onboarding_cancel = 0x7f0a00a7;
	public static final int btn_onboarding_ok = 0x7f0a00a8;
	public static final int btn_open_browser = 0x7f0a00a9;
	public static final int btn_payment_debit = 0x7f0a00aa;
	public static final int btn_perguntas = 0x7f0a00ab;
	public static final int btn_perguntas_pf = 0x7f0a00ac;
	public static final int btn_perguntas_pj = 0x7f0a00ad;
	public static final int btn_quero_ser_cliente = 0x7f0a00ae;
	public static final int btn_recommended = 0x7f0a00af;
	public static final int btn_see = 0x7f0a00b0;
	public static final int btn_see_tutorial_empty_stores = 0x7f0a00b1;
	public static final int btn_topo = 0x7f0a00b2;
	public static final int btn_try_again = 0x7f0a00b3;
	public static final int btn_try_payment = 0x7f0a00b4;
	public static final int btn_try_timeout = 0x7f0a00b5;
	public static final int btn_uoly_pf = 0x7f0a00b6;
	public static final int btn_uoly_pj = 0x7f0a00b7;
	/**
	 * btnoffers at 0x7f0a00b8 follows every btn_ name because lower-case 'o' (111) is above '_'
	 * (95), while btnBack at 0x7f0a0082 precedes them. The same prefix falls on either side of the
	 * underscore group depending on the case of the next letter.
	 */
	public static final int btnoffers = 0x7f0a00b8;
	public static final int buttonPanel = 0x7f0a00b9;
	public static final int button_back_to_home_screen = 0x7f0a00ba;
	public static final int button_back_to_payment = 0x7f0a00bb;
	public static final int button_cancel_dialog = 0x7f0a00bc;
	public static final int button_confirm = 0x7f0a00bd;
	public static final int button_confirm_dialog = 0x7f0a00be;
	public static final int button_confirm_new_debit = 0x7f0a00bf;
	public static final int button_confirm_payment = 0x7f0a00c0;
	public static final int button_copy_pix = 0x7f0a00c1;
	public static final int button_debit = 0x7f0a00c2;
	public static final int button_debit_payment = 0x7f0a00c3;
	public static final int button_generate_new_pix = 0x7f0a00c4;
	public static final int button_init_app = 0x7f0a00c5;
	public static final int button_make_payment = 0x7f0a00c6;
	public static final int button_pay_pix = 0x7f0a00c7;
	/**
	 * button_see_instruction is offset 200, 0x7f0a00c8, decimal 2131361992. As a reverse lookup:
	 * 2131361992 minus the 2131361792 base gives 200, which is 0xc8, and that lands here.
	 */
	public static final int button_see_instruction = 0x7f0a00c8;
	public static final int button_send_mail = 0x7f0a00c9;
	public static final int button_start_activation = 0x7f0a00ca;
	public static final int button_try_again = 0x7f0a00cb;
	public static final int cancel_action = 0x7f0a00cc;
	public static final int cancel_button = 0x7f0a00cd;
	public static final int card_alternative_car = 0x7f0a00ce;
	public static final int card_amount = 0x7f0a00cf;
	public static final int card_app_pix = 0x7f0a00d0;
	public static final int card_apple = 0x7f0a00d1;
	public static final int card_bank_access = 0x7f0a00d2;
	public static final int card_car = 0x7f0a00d3;
	public static final int card_cardapio = 0x7f0a00d4;
	public static final int card_category = 0x7f0a00d5;
	public static final int card_eletric = 0x7f0a00d6;
	public static final int card_favorite = 0x7f0a00d7;
	public static final int card_fitness = 0x7f0a00d8;
	public static final int card_for_family = 0x7f0a00d9;
	public static final int card_for_you = 0x7f0a00da;
	public static final int card_funeral = 0x7f0a00db;
	public static final int card_glass = 0x7f0a00dc;
	public static final int card_hidraulic = 0x7f0a00dd;
	public static final int card_home = 0x7f0a00de;
	public static final int card_key = 0x7f0a00df;
	public static final int card_nutri = 0x7f0a00e0;
	public static final int card_nutri_day = 0x7f0a00e1;
	public static final int card_pane = 0x7f0a00e2;
	public static final int card_perfil = 0x7f0a00e3;
	public static final int card_promotion = 0x7f0a00e4;
	public static final int card_reboque = 0x7f0a00e5;
	public static final int card_run = 0x7f0a00e6;
	public static final int card_tires = 0x7f0a00e7;
	public static final int card_view = 0x7f0a00e8;
	public static final int card_view_domain = 0x7f0a00e9;
	public static final int card_view_html_options_colors = 0x7f0a00ea;
	public static final int card_view_html_options_details_colors = 0x7f0a00eb;
	public static final int card_view_pag_seguro_status = 0x7f0a00ec;
	public static final int card_view_plan_details = 0x7f0a00ed;
	public static final int card_view_virtuol_instruction_computer = 0x7f0a00ee;
	/**
	 * center at 0x7f0a00ef precedes centerCrop (0x7f0a00f0) because a name that is a prefix of
	 * another sorts first. centerCrop precedes center_horizontal (0x7f0a00f1) because 'C' (67) is
	 * below '_' (95).
	 */
	public static final int center = 0x7f0a00ef;
	public static final int centerCrop = 0x7f0a00f0;
	public static final int center_horizontal = 0x7f0a00f1;
	public static final int center_vertical = 0x7f0a00f2;
	public static final int chains = 0x7f0a00f3;
	public static final int check_new_card = 0x7f0a00f4;
	public static final int checkbox = 0x7f0a00f5;
	public static final int checkboxTerms = 0x7f0a00f6;
	public static final int checked = 0x7f0a00f7;
	public static final int chip = 0x7f0a00f8;
	public static final int chip1 = 0x7f0a00f9;
	public static final int chip2 = 0x7f0a00fa;
	public static final int chip3 = 0x7f0a00fb;
	public static final int chip_group = 0x7f0a00fc;
	public static final int chronometer = 0x7f0a00fd;
	public static final int circle_status = 0x7f0a00fe;
	public static final int cl_button_back_to_home_screen = 0x7f0a00ff;
	public static final int cl_button_back_to_payment = 0x7f0a0100;
	public static final int cl_button_copy_pix = 0x7f0a0101;
	public static final int cl_button_generate_new_pix = 0x7f0a0102;
	public static final int cl_button_pay_pix = 0x7f0a0103;
	public static final int cl_button_try_again = 0x7f0a0104;
	public static final int cl_info_pix = 0x7f0a0105;
	public static final int cl_loading = 0x7f0a0106;
	public static final int cl_pix_datetime_success = 0x7f0a0107;
	public static final int cl_pix_expired = 0x7f0a0108;
	public static final int clear_text = 0x7f0a0109;
	public static final int clip_horizontal = 0x7f0a010a;
	public static final int clip_vertical = 0x7f0a010b;
	public static final int collapseActionView = 0x7f0a010c;
	public static final int como_utilizar = 0x7f0a010d;
	public static final int confirm_button = 0x7f0a010e;
	public static final int conheca_novos_produto = 0x7f0a010f;
	public static final int constrain = 0x7f0a0110;
	public static final int constraintLayout2 = 0x7f0a0111;
	public static final int constraintLayout3 = 0x7f0a0112;
	public static final int constraintLayout4 = 0x7f0a0113;
	public static final int constraintLayout_border = 0x7f0a0114;
	public static final int constraintLayout_bottom_sheet = 0x7f0a0115;
	public static final int constraintLayout_data = 0x7f0a0116;
	public static final int constraintLayout_order_border = 0x7f0a0117;
	public static final int constraintLayout_payment_order_details_form = 0x7f0a0118;
	public static final int constraintLayout_requests_empty = 0x7f0a0119;
	public static final int constraintLayout_see_order_details = 0x7f0a011a;
	public static final int constraintLayout_top_orders = 0x7f0a011b;
	public static final int constraintLayout_virtuol_details = 0x7f0a011c;
	public static final int constraint_about_uol_club = 0x7f0a011d;
	public static final int constraint_button_payment = 0x7f0a011e;
	public static final int constraint_contact = 0x7f0a011f;
	public static final int constraint_container_site = 0x7f0a0120;
	public static final int constraint_debit_card_register = 0x7f0a0121;
	public static final int constraint_debit_register = 0x7f0a0122;
	public static final int constraint_layout_color = 0x7f0a0123;
	public static final int constraint_layout_dashboard_info = 0x7f0a0124;
	public static final int constraint_layout_data = 0x7f0a0125;
	public static final int constraint_layout_details_view = 0x7f0a0126;
	public static final int constraint_layout_home_view = 0x7f0a0127;
	public static final int constraint_layout_not_found_products = 0x7f0a0128;
	public static final int constraint_layout_product_variation = 0x7f0a0129;
	public static final int constraint_layout_product_without_variation = 0x7f0a012a;
	public static final int constraint_layout_requests = 0x7f0a012b;
	public static final int constraint_layout_search_error = 0x7f0a012c;
	public static final int constraint_layout_view = 0x7f0a012d;
	public static final int constraint_pendent_debit = 0x7f0a012e;
	public static final int constraint_recycler = 0x7f0a012f;
	public static final int constraint_statement_history = 0x7f0a0130;
	/**
	 * container holds 0x7f0a0131, offset 305, decimal 2131362097. Offsets above 255 take three hex
	 * digits, so the low part reads 0131 rather than any form of 305.
	 */
	public static final int container = 0x7f0a0131;
	public static final int content = 0x7f0a0132;
	public static final int contentPanel = 0x7f0a0133;
	public static final int contraint_layout_notification = 0x7f0a0134;
	public static final int coordinator = 0x7f0a0135;
	public static final int coordinator_inicial = 0x7f0a0136;
	public static final int custom = 0x7f0a0137;
	public static final int customPanel = 0x7f0a0138;
	public static final int custom_subtitle_text = 0x7f0a0139;
	public static final int custom_title_text = 0x7f0a013a;
	public static final int cut = 0x7f0a013b;
	public static final int dados_conta = 0x7f0a013c;
	public static final int dark = 0x7f0a013d;
	public static final int date_picker_actions = 0x7f0a013e;
	public static final int decor_content_parent = 0x7f0a013f;
	public static final int default_activity_button = 0x7f0a0140;
	public static final int desc1_details_product = 0x7f0a0141;
	public static final int desc2_details_product = 0x7f0a0142;
	public static final int description = 0x7f0a0143;
	public static final int design_bottom_sheet = 0x7f0a0144;
	public static final int design_menu_item_action_area = 0x7f0a0145;
	public static final int design_menu_item_action_area_stub = 0x7f0a0146;
	public static final int design_menu_item_text = 0x7f0a0147;
	public static final int design_navigation_view = 0x7f0a0148;
	public static final int details_product = 0x7f0a0149;
	public static final int detalhes_botoes = 0x7f0a014a;
	public static final int dialog_button = 0x7f0a014b;
	public static final int dimensions = 0x7f0a014c;
	public static final int direct = 0x7f0a014d;
	public static final int disableHome = 0x7f0a014e;
	public static final int domain_address = 0x7f0a014f;
	public static final int domain_type = 0x7f0a0150;
	public static final int drawer_layout = 0x7f0a0151;
	public static final int drop_prod_descri = 0x7f0a0152;
	public static final int dropdown_menu = 0x7f0a0153;
	public static final int edit_email = 0x7f0a0154;
	public static final int edit_email_domain = 0x7f0a0155;
	public static final int edit_name = 0x7f0a0156;
	public static final int edit_password_one = 0x7f0a0157;
	public static final int edit_password_two = 0x7f0a0158;
	public static final int edit_query = 0x7f0a0159;
	public static final int edit_text_message = 0x7f0a015a;
	public static final int edittext_new_email = 0x7f0a015b;
	public static final int email_usuario = 0x7f0a015c;
	public static final int emptyDomainInstructionFragment = 0x7f0a015d;
	public static final int empty_stores = 0x7f0a015e;
	public static final int end = 0x7f0a015f;
	public static final int end_padder = 0x7f0a0160;
	public static final int enterAlways = 0x7f0a0161;
	public static final int enterAlwaysCollapsed = 0x7f0a0162;
	public static final int error_city = 0x7f0a0163;
	public static final int error_layout = 0x7f0a0164;
	public static final int exibir_btn_pf = 0x7f0a0165;
	public static final int exibir_btn_pf_help = 0x7f0a0166;
	public static final int exibir_btn_pj = 0x7f0a0167;
	public static final int exibir_btn_pj_help = 0x7f0a0168;
	public static final int exibir_details_product = 0x7f0a0169;
	public static final int exitUntilCollapsed = 0x7f0a016a;
	public static final int expand_activities_button = 0x7f0a016b;
	public static final int expanded_menu = 0x7f0a016c;
	public static final int extract = 0x7f0a016d;
	public static final int fade = 0x7f0a016e;
	public static final int favoriteCouponActivity = 0x7f0a016f;
	public static final int favorites = 0x7f0a0170;
	public static final int fill = 0x7f0a0171;
	public static final int fill_horizontal = 0x7f0a0172;
	public static final int fill_vertical = 0x7f0a0173;
	public static final int filled = 0x7f0a0174;
	public static final int fitCenter = 0x7f0a0175;
	public static final int fitToContents = 0x7f0a0176;
	public static final int fitXY = 0x7f0a0177;
	public static final int fixed = 0x7f0a0178;
	public static final int floating = 0x7f0a0179;
	public static final int forever = 0x7f0a017a;
	public static final int frag_ajuda = 0x7f0a017b;
	public static final int fragment_container_view_tag = 0x7f0a017c;
	public static final int frame_container = 0x7f0a017d;
	public static final int frame_layout_change_to_debit = 0x7f0a017e;
	public static final int frame_splash = 0x7f0a017f;
	public static final int generic_error = 0x7f0a0180;
	public static final int ghost_view = 0x7f0a0181;
	public static final int ghost_view_holder = 0x7f0a0182;
	public static final int give_us_a_review_landmine_button = 0x7f0a0183;
	public static final int give_us_a_review_landmine_main_layout = 0x7f0a0184;
	public static final int give_us_a_review_landmine_text_1 = 0x7f0a0185;
	public static final int give_us_a_review_landmine_text_2 = 0x7f0a0186;
	public static final int glide_custom_view_target_tag = 0x7f0a0187;
	/**
	 * Although the name reads like a state, gone holds 0x7f0a0188 like its neighbours, as do
	 * invisible (0x7f0a022b) and visible (0x7f0a05a4). Code must compare against these fields and
	 * not against any small number the words might suggest.
	 */
	public static final int gone = 0x7f0a0188;
	public static final int group_divider = 0x7f0a0189;
	public static final int groups = 0x7f0a018a;
	/**
	 * guidel, guideli, guidelin and guideline, at 0x7f0a018b to 0x7f0a018e, are four separate
	 * fields whose names are prefixes of one another, shortest first. A reference missing a
	 * trailing letter still compiles and resolves to a different value.
	 */
	public static final int guidel = 0x7f0a018b;
	public static final int guideli = 0x7f0a018c;
	public static final int guidelin = 0x7f0a018d;
	public static final int guideline = 0x7f0a018e;
	/**
	 * guideline1 (0x7f0a018f) is followed by guideline12 to guideline17 before guideline2
	 * (0x7f0a0196), again in string order. So guideline2 is seven past guideline1, not one, and no
	 * suffix can be added to a base to reach a field.
	 */
	public static final int guideline1 = 0x7f0a018f;
	public static final int guideline12 = 0x7f0a0190;
	public static final int guideline13 = 0x7f0a0191;
	public static final int guideline14 = 0x7f0a0192;
	public static final int guideline15 = 0x7f0a0193;
	public static final int guideline16 = 0x7f0a0194;
	public static final int guideline17 = 0x7f0a0195;
	public static final int guideline2 = 0x7f0a0196;
	public static final int guideline20 = 0x7f0a0197;
	public static final int guideline22 = 0x7f0a0198;
	public static final int guideline23 = 0x7f0a0199;
	public static final int guideline26 = 0x7f0a019a;
	/**
	 * guideline3 at 0x7f0a019b comes right after guideline26 (0x7f0a019a). The numbered names skip
	 * many suffixes, for instance guideline7 and guideline21 do not exist, and a reference to one
	 * fails to compile.
	 */
	public static final int guideline3 = 0x7f0a019b;
	public static final int guideline4 = 0x7f0a019c;
	public static final int guideline5 = 0x7f0a019d;
	public static final int guideline6 = 0x7f0a019e;
	public static final int guideline_end = 0x7f0a019f;
	public static final int guideline_start = 0x7f0a01a0;
	public static final int hardware = 0x7f0a01a1;
	public static final int hideable = 0x7f0a01a2;
	public static final int hireClubFragment = 0x7f0a01a3;
	public static final int home = 0x7f0a01a4;
	public static final int homeAsUp = 0x7f0a01a5;
	public static final int horizontal_scroll = 0x7f0a01a6;
	public static final int ic_heart = 0x7f0a01a7;
	public static final int icon = 0x7f0a01a8;
	public static final int icon_group = 0x7f0a01a9;
	public static final int icon_only = 0x7f0a01aa;
	public static final int idProductGuardaChuva = 0x7f0a01ab;
	public static final int ifRoom = 0x7f0a01ac;
	public static final int image = 0x7f0a01ad;
	public static final int imageBank = 0x7f0a01ae;
	public static final int imageBanner = 0x7f0a01af;
	public static final int imageButton = 0x7f0a01b0;
	public static final int imageDetailsNotification = 0x7f0a01b1;
	public static final int imageDialog = 0x7f0a01b2;
	public static final int imageTicket = 0x7f0a01b3;
	/**
	 * imageView at 0x7f0a01b4 is followed by imageView10 and imageView11 before imageView2 at
	 * 0x7f0a01b7. The numbered run ends with imageView9 at 0x7f0a01be, and imageView_arrow follows
	 * at 0x7f0a01bf because '_' (95) is above every digit.
	 */
	public static final int imageView = 0x7f0a01b4;
	public static final int imageView10 = 0x7f0a01b5;
	public static final int imageView11 = 0x7f0a01b6;
	public static final int imageView2 = 0x7f0a01b7;
	public static final int imageView3 = 0x7f0a01b8;
	public static final int imageView4 = 0x7f0a01b9;
	public static final int imageView5 = 0x7f0a01ba;
	public static final int imageView6 = 0x7f0a01bb;
	public static final int imageView7 = 0x7f0a01bc;
	public static final int imageView8 = 0x7f0a01bd;
	public static final int imageView9 = 0x7f0a01be;
	public static final int imageView_arrow = 0x7f0a01bf;
	public static final int imageView_calendar_final_date = 0x7f0a01c0;
	public static final int imageView_close = 0x7f0a01c1;
	public static final int imageView_debit_card = 0x7f0a01c2;
	public static final int imageView_file_picture = 0x7f0a01c3;
	public static final int imageView_final_date = 0x7f0a01c4;
	public static final int imageView_order_details_payment_form = 0x7f0a01c5;
	public static final int imageView_order_status = 0x7f0a01c6;
	public static final int imageView_payment_form = 0x7f0a01c7;
	public static final int imageView_requests = 0x7f0a01c8;
	public static final int image_activation_logo_product = 0x7f0a01c9;
	public static final int image_alternative_car = 0x7f0a01ca;
	public static final int image_app_pix = 0x7f0a01cb;
	public static final int image_apple = 0x7f0a01cc;
	public static final int image_back_help = 0x7f0a01cd;
	public static final int image_back_products = 0x7f0a01ce;
	public static final int image_bank_access = 0x7f0a01cf;
	public static final int image_barcode = 0x7f0a01d0;
	public static final int image_car = 0x7f0a01d1;
	public static final int image_card = 0x7f0a01d2;
	public static final int image_card_default = 0x7f0a01d3;
	public static final int image_card_user = 0x7f0a01d4;
	public static final int image_category = 0x7f0a01d5;
	public static final int image_check_lower = 0x7f0a01d6;
	public static final int image_check_symbols = 0x7f0a01d7;
	public static final int image_check_upper = 0x7f0a01d8;
	public static final int image_clock = 0x7f0a01d9;
	public static final int image_codigo_copiado = 0x7f0a01da;
	public static final int image_coupon = 0x7f0a01db;
	public static final int image_coupon_details = 0x7f0a01dc;
	public static final int image_drop_products = 0x7f0a01dd;
	public static final int image_eletric = 0x7f0a01de;
	public static final int image_error = 0x7f0a01df;
	public static final int image_family = 0x7f0a01e0;
	public static final int image_glass = 0x7f0a01e1;
	public static final int image_help_pf = 0x7f0a01e2;
	public static final int image_help_pj = 0x7f0a01e3;
	public static final int image_hidraulic = 0x7f0a01e4;
	public static final int image_key = 0x7f0a01e5;
	public static final int image_key_house = 0x7f0a01e6;
	public static final int image_medida = 0x7f0a01e7;
	public static final int image_menu = 0x7f0a01e8;
	public static final int image_not_debit = 0x7f0a01e9;
	public static final int image_options = 0x7f0a01ea;
	public static final int image_pane = 0x7f0a01eb;
	public static final int image_payment = 0x7f0a01ec;
	public static final int image_payment_details = 0x7f0a01ed;
	public static final int image_payment_methods = 0x7f0a01ee;
	public static final int image_peso = 0x7f0a01ef;
	public static final int image_pf = 0x7f0a01f0;
	public static final int image_pix_default = 0x7f0a01f1;
	public static final int image_pix_error = 0x7f0a01f2;
	public static final int image_pix_security = 0x7f0a01f3;
	public static final int image_pix_success = 0x7f0a01f4;
	public static final int image_pj = 0x7f0a01f5;
	public static final int image_product = 0x7f0a01f6;
	public static final int image_progress = 0x7f0a01f7;
	public static final int image_rating = 0x7f0a01f8;
	public static final int image_rating_dialog = 0x7f0a01f9;
	public static final int image_run = 0x7f0a01fa;
	public static final int image_salad = 0x7f0a01fb;
	public static final int image_search = 0x7f0a01fc;
	public static final int image_smartphone = 0x7f0a01fd;
	public static final int image_spinner = 0x7f0a01fe;
	public static final int image_statement_details = 0x7f0a01ff;
	public static final int image_success = 0x7f0a0200;
	public static final int image_ticket = 0x7f0a0201;
	public static final int image_tires = 0x7f0a0202;
	public static final int image_title = 0x7f0a0203;
	public static final int image_toolbar_base = 0x7f0a0204;
	public static final int image_toolbar_menu = 0x7f0a0205;
	/**
	 * image_view_arrow (0x7f0a0206), imageView_arrow (0x7f0a01bf) and img_arrow (0x7f0a021f) are
	 * three distinct fields; the first two are 71 values apart. Picking the wrong spelling still
	 * compiles.
	 */
	public static final int image_view_arrow = 0x7f0a0206;
	public static final int image_view_card_arrow = 0x7f0a0207;
	public static final int image_view_category_more = 0x7f0a0208;
	public static final int image_view_check = 0x7f0a0209;
	public static final int image_view_close = 0x7f0a020a;
	public static final int image_view_contact_status = 0x7f0a020b;
	public static final int image_view_domain = 0x7f0a020c;
	public static final int image_view_empty_store = 0x7f0a020d;
	public static final int image_view_expand = 0x7f0a020e;
	public static final int image_view_option = 0x7f0a020f;
	public static final int image_view_payment_method = 0x7f0a0210;
	public static final int image_view_product_tag = 0x7f0a0211;
	public static final int image_view_show_status = 0x7f0a0212;
	public static final int image_view_show_status_choose = 0x7f0a0213;
	public static final int image_view_status_order = 0x7f0a0214;
	public static final int image_view_success = 0x7f0a0215;
	public static final int image_view_tag = 0x7f0a0216;
	public static final int image_view_uol_cotacoes = 0x7f0a0217;
	public static final int image_view_uol_noticias = 0x7f0a0218;
	public static final int image_view_uol_placar = 0x7f0a0219;
	public static final int image_view_virtuol_home_status = 0x7f0a021a;
	public static final int image_view_virtuol_instruction = 0x7f0a021b;
	public static final int image_woman = 0x7f0a021c;
	public static final int image_you = 0x7f0a021d;
	public static final int imagenotification = 0x7f0a021e;
	public static final int img_arrow = 0x7f0a021f;
	public static final int img_arrow_card = 0x7f0a0220;
	public static final int img_arrow_pix = 0x7f0a0221;
	public static final int img_arrow_ticket = 0x7f0a0222;
	public static final int img_comoutilizar = 0x7f0a0223;
	public static final int img_painelprod = 0x7f0a0224;
	public static final int img_pgfre = 0x7f0a0225;
	public static final int img_saibamais = 0x7f0a0226;
	public static final int info = 0x7f0a0227;
	public static final int info_image = 0x7f0a0228;
	public static final int info_pix_text = 0x7f0a0229;
	public static final int installment_amount = 0x7f0a022a;
	public static final int invisible = 0x7f0a022b;
	public static final int italic = 0x7f0a022c;
	public static final int itemProdutoGuardaChuva = 0x7f0a022d;
	public static final int item_touch_helper_previous_elevation = 0x7f0a022e;
	public static final int labeled = 0x7f0a022f;
	public static final int largeLabel = 0x7f0a0230;
	public static final int layout_call = 0x7f0a0231;
	public static final int layout_prod_details = 0x7f0a0232;
	public static final int layout_root_activation = 0x7f0a0233;
	public static final int layout_root_activation_second = 0x7f0a0234;
	public static final int layout_scroll_help = 0x7f0a0235;
	public static final int layout_uol_batepapo = 0x7f0a0236;
	public static final int layout_uol_cotacoes = 0x7f0a0237;
	public static final int layout_uol_noticias = 0x7f0a0238;
	public static final int layout_uol_placar = 0x7f0a0239;
	public static final int left = 0x7f0a023a;
	public static final int light = 0x7f0a023b;
	public static final int line1 = 0x7f0a023c;
	public static final int line3 = 0x7f0a023d;
	/**
	 * The numbered linearLayout names run 10, 11, 12, 2, 5, 6, 8, 9, from 0x7f0a023f to
	 * 0x7f0a0246, after plain linearLayout at 0x7f0a023e. linearLayout3, linearLayout4 and
	 * linearLayout7 are absent.
	 */
	public static final int linearLayout = 0x7f0a023e;
	public static final int linearLayout10 = 0x7f0a023f;
	public static final int linearLayout11 = 0x7f0a0240;
	public static final int linearLayout12 = 0x7f0a0241;
	public static final int linearLayout2 = 0x7f0a0242;
	public static final int linearLayout5 = 0x7f0a0243;
	public static final int linearLayout6 = 0x7f0a0244;
	public static final int linearLayout8 = 0x7f0a0245;
	public static final int linearLayout9 = 0x7f0a0246;
	/**
	 * linearLayoutCompat (0x7f0a0247) follows linearLayout9 because 'C' (67) is above '9' (57).
	 * linearLayoutPolitics and linearLayoutTerms come after it because 'P' and 'T' are above 'C'.
	 */
	public static final int linearLayoutCompat = 0x7f0a0247;
	public static final int linearLayoutCompat2 = 0x7f0a0248;
	public static final int linearLayoutCompat5 = 0x7f0a0249;
	public static final int linearLayoutCompat6 = 0x7f0a024a;
	public static final int linearLayoutPolitics = 0x7f0a024b;
	public static final int linearLayoutTerms = 0x7f0a024c;
	public static final int linearLayout_final_date = 0x7f0a024d;
	public static final int linearLayout_initial_date = 0x7f0a024e;
	public static final int linearLayout_my_questions = 0x7f0a024f;
	public static final int linearLayout_order_quantity = 0x7f0a0250;
	public static final int linearLayout_order_total_value = 0x7f0a0251;
	public static final int linearLayout_total_value = 0x7f0a0252;
	/**
	 * linear_Layout_menu (0x7f0a0253) sorts ahead of linear_form_payment (0x7f0a0254) because 'L'
	 * (76) is below 'f' (102). A search that ignores case would look for it near
	 * linear_layout_add_more_archive (0x7f0a0255) and the names after it instead.
	 */
	public static final int linear_Layout_menu = 0x7f0a0253;
	public static final int linear_form_payment = 0x7f0a0254;
	public static final int linear_layout_add_more_archive = 0x7f0a0255;
	public static final int linear_layout_by_city = 0x7f0a0256;
	public static final int linear_layout_expand = 0x7f0a0257;
	public static final int linear_layout_info = 0x7f0a0258;
	public static final int linear_layout_info_dashboard = 0x7f0a0259;
	public static final int linear_layout_instructions = 0x7f0a025a;
	public static final int linear_layout_login = 0x7f0a025b;
	public static final int linear_layout_more_categories_tittle = 0x7f0a025c;
	public static final int linear_layout_more_profile = 0x7f0a025d;
	public static final int linear_layout_more_static_options = 0x7f0a025e;
	public static final int linear_layout_period = 0x7f0a025f;
	public static final int linear_layout_product_edit = 0x7f0a0260;
	public static final int linear_layout_product_variation_edit = 0x7f0a0261;
	public static final int linear_layout_share = 0x7f0a0262;
	public static final int linear_layout_variation_product_edit = 0x7f0a0263;
	public static final int linear_order_status = 0x7f0a0264;
	public static final int linear_rich_edit = 0x7f0a0265;
	public static final int linear_rich_edit_details = 0x7f0a0266;
	public static final int linear_see = 0x7f0a0267;
	public static final int linear_variation_Layout_menu = 0x7f0a0268;
	public static final int linha_opcao = 0x7f0a0269;
	public static final int listMode = 0x7f0a026a;
	public static final int list_item = 0x7f0a026b;
	public static final int ll = 0x7f0a026c;
	public static final int llOptions = 0x7f0a026d;
	public static final int llSharedEmail = 0x7f0a026e;
	public static final int llSharedPayment = 0x7f0a026f;
	public static final int llTermsCheck = 0x7f0a0270;
	public static final int llViewTicket = 0x7f0a0271;
	/**
	 * ll_Activation at 0x7f0a0272 comes after llViewTicket because 'V' (86) is below '_' (95). It
	 * comes before ll_account_statement_success because 'A' (65) is below 'a' (97). Letter case on
	 * both sides of the underscore decides the position.
	 */
	public static final int ll_Activation = 0x7f0a0272;
	public static final int ll_Activation_next_days = 0x7f0a0273;
	public static final int ll_account_statement_success = 0x7f0a0274;
	public static final int ll_bank = 0x7f0a0275;
	public static final int ll_barcode = 0x7f0a0276;
	public static final int ll_body_container = 0x7f0a0277;
	public static final int ll_btn_close = 0x7f0a0278;
	public static final int ll_btn_dialog_close = 0x7f0a0279;
	public static final int ll_bullet_pay = 0x7f0a027a;
	public static final int ll_button = 0x7f0a027b;
	public static final int ll_button_server_error = 0x7f0a027c;
	public static final int ll_changePayment = 0x7f0a027d;
	public static final int ll_contact_layout_response = 0x7f0a027e;
	public static final int ll_container_button_delete = 0x7f0a027f;
	public static final int ll_container_code = 0x7f0a0280;
	public static final int ll_container_drop = 0x7f0a0281;
	public static final int ll_container_empty_domains = 0x7f0a0282;
	public static final int ll_container_requets_fail = 0x7f0a0283;
	public static final int ll_container_statement_details_child = 0x7f0a0284;
	public static final int ll_container_success = 0x7f0a0285;
	public static final int ll_coupon_code = 0x7f0a0286;
	public static final int ll_debit_pay_choose = 0x7f0a0287;
	public static final int ll_debit_payment = 0x7f0a0288;
	public static final int ll_debit_payment_is_empty = 0x7f0a0289;
	public static final int ll_debtPayment = 0x7f0a028a;
	public static final int ll_details_coupon = 0x7f0a028b;
	public static final int ll_empty_generic_error = 0x7f0a028c;
	public static final int ll_empty_statement_details = 0x7f0a028d;
	public static final int ll_empty_statement_details_history = 0x7f0a028e;
	public static final int ll_for_you_products = 0x7f0a028f;
	public static final int ll_help = 0x7f0a0290;
	public static final int ll_is_empty_favorite = 0x7f0a0291;
	public static final int ll_items_statement_details = 0x7f0a0292;
	public static final int ll_month = 0x7f0a0293;
	public static final int ll_new_card = 0x7f0a0294;
	public static final int ll_new_card_choose = 0x7f0a0295;
	public static final int ll_new_pix = 0x7f0a0296;
	public static final int ll_next = 0x7f0a0297;
	public static final int ll_parent_view = 0x7f0a0298;
	public static final int ll_payment = 0x7f0a0299;
	public static final int ll_payment_details = 0x7f0a029a;
	public static final int ll_pendencia_financeira = 0x7f0a029b;
	public static final int ll_pf = 0x7f0a029c;
	public static final int ll_pj = 0x7f0a029d;
	public static final int ll_places = 0x7f0a029e;
	public static final int ll_root = 0x7f0a029f;
	public static final int ll_search = 0x7f0a02a0;
	public static final int ll_see = 0x7f0a02a1;
	public static final int ll_see_payment = 0x7f0a02a2;
	public static final int ll_see_payment_card = 0x7f0a02a3;
	public static final int ll_see_payment_choose = 0x7f0a02a4;
	public static final int ll_see_recycler = 0x7f0a02a5;
	public static final int ll_send_new_user_email = 0x7f0a02a6;
	public static final int ll_send_user_email = 0x7f0a02a7;
	public static final int ll_server_error = 0x7f0a02a8;
	public static final int ll_site_creator_status = 0x7f0a02a9;
	public static final int ll_statament_details_maturieyDate = 0x7f0a02aa;
	public static final int ll_statament_details_payment = 0x7f0a02ab;
	public static final int ll_statement = 0x7f0a02ac;
	public static final int ll_statement_details_success = 0x7f0a02ad;
	public static final int ll_timeout = 0x7f0a02ae;
	public static final int ll_top_activation = 0x7f0a02af;
	public static final int ll_try_timeout = 0x7f0a02b0;
	public static final int ll_user_payment_is_empty = 0x7f0a02b1;
	public static final int ll_user_payment_ok = 0x7f0a02b2;
	public static final int ll_your_bussiness_products = 0x7f0a02b3;
	public static final int llmosaic = 0x7f0a02b4;
	public static final int loading = 0x7f0a02b5;
	public static final int loading_account_statement = 0x7f0a02b6;
	public static final int loading_debit_payment = 0x7f0a02b7;
	public static final int loading_notification = 0x7f0a02b8;
	public static final int loading_rating_dialog = 0x7f0a02b9;
	public static final int loading_site_creator = 0x7f0a02ba;
	public static final int loading_statement_details = 0x7f0a02bb;
	public static final int loading_statement_details_history = 0x7f0a02bc;
	public static final int loading_user_payment = 0x7f0a02bd;
	public static final int loading_user_products = 0x7f0a02be;
	public static final int login_progres = 0x7f0a02bf;
	public static final int logo_product = 0x7f0a02c0;
	public static final int lottie_layer_name = 0x7f0a02c1;
	public static final int masked = 0x7f0a02c2;
	/**
	 * materialTextView at 0x7f0a02c3 is followed by materialTextView10 at 0x7f0a02c4 and only then
	 * by materialTextView2 at 0x7f0a02c5. materialTextView4 and materialTextView9 do not exist.
	 */
	public static final int materialTextView = 0x7f0a02c3;
	public static final int materialTextView10 = 0x7f0a02c4;
	public static final int materialTextView2 = 0x7f0a02c5;
	public static final int materialTextView3 = 0x7f0a02c6;
	public static final int materialTextView5 = 0x7f0a02c7;
	public static final int materialTextView6 = 0x7f0a02c8;
	public static final int materialTextView7 = 0x7f0a02c9;
	public static final int materialTextView8 = 0x7f0a02ca;
	public static final int media_actions = 0x7f0a02cb;
	public static final int menu_container = 0x7f0a02cc;
	public static final int menu_loading = 0x7f0a02cd;
	public static final int menu_pop_up_edit = 0x7f0a02ce;
	public static final int menu_pop_up_see = 0x7f0a02cf;
	public static final int menu_pop_up_share = 0x7f0a02d0;
	public static final int menu_tabs = 0x7f0a02d1;
	public static final int menu_viewpager = 0x7f0a02d2;
	public static final int message = 0x7f0a02d3;
	public static final int message_dialog = 0x7f0a02d4;
	public static final int message_dialog_next = 0x7f0a02d5;
	public static final int message_dialog_subtitle = 0x7f0a02d6;
	public static final int middle = 0x7f0a02d7;
	public static final int mini = 0x7f0a02d8;
	public static final int month_grid = 0x7f0a02d9;
	public static final int month_navigation_bar = 0x7f0a02da;
	public static final int month_navigation_fragment_toggle = 0x7f0a02db;
	public static final int month_navigation_next = 0x7f0a02dc;
	public static final int month_navigation_previous = 0x7f0a02dd;
	public static final int month_title = 0x7f0a02de;
	public static final int mtrl_calendar_day_selector_frame = 0x7f0a02df;
	public static final int mtrl_calendar_days_of_week = 0x7f0a02e0;
	public static final int mtrl_calendar_frame = 0x7f0a02e1;
	public static final int mtrl_calendar_main_pane = 0x7f0a02e2;
	public static final int mtrl_calendar_months = 0x7f0a02e3;
	public static final int mtrl_calendar_selection_frame = 0x7f0a02e4;
	public static final int mtrl_calendar_text_input_frame = 0x7f0a02e5;
	public static final int mtrl_calendar_year_selector_frame = 0x7f0a02e6;
	public static final int mtrl_card_checked_layer_id = 0x7f0a02e7;
	public static final int mtrl_child_content_container = 0x7f0a02e8;
	public static final int mtrl_internal_children_alpha_tag = 0x7f0a02e9;
	public static final int mtrl_motion_snapshot_view = 0x7f0a02ea;
	public static final int mtrl_picker_fullscreen = 0x7f0a02eb;
	public static final int mtrl_picker_header = 0x7f0a02ec;
	public static final int mtrl_picker_header_selection_text = 0x7f0a02ed;
	public static final int mtrl_picker_header_title_and_selection = 0x7f0a02ee;
	public static final int mtrl_picker_header_toggle = 0x7f0a02ef;
	public static final int mtrl_picker_text_input_date = 0x7f0a02f0;
	public static final int mtrl_picker_text_input_range_end = 0x7f0a02f1;
	public static final int mtrl_picker_text_input_range_start = 0x7f0a02f2;
	public static final int mtrl_picker_title_text = 0x7f0a02f3;
	public static final int multiply = 0x7f0a02f4;
	public static final int my_uol = 0x7f0a02f5;
	public static final int name_menu = 0x7f0a02f6;
	public static final int name_usuario = 0x7f0a02f7;
	public static final int nav_about = 0x7f0a02f8;
	public static final int nav_about_container = 0x7f0a02f9;
	public static final int nav_account = 0x7f0a02fa;
	public static final int nav_club = 0x7f0a02fb;
	public static final int nav_club_xml = 0x7f0a02fc;
	public static final int nav_controller_view_tag = 0x7f0a02fd;
	public static final int nav_evaluation = 0x7f0a02fe;
	public static final int nav_free = 0x7f0a02ff;
	public static final int nav_help = 0x7f0a0300;
	public static final int nav_highlights = 0x7f0a0301;
	public static final int nav_host = 0x7f0a0302;
	public static final int nav_host_about = 0x7f0a0303;
	public static final int nav_host_fragment = 0x7f0a0304;
	public static final int nav_host_fragment_club = 0x7f0a0305;
	public static final int nav_host_fragment_container = 0x7f0a0306;
	public static final int nav_host_fragment_not_logged = 0x7f0a0307;
	public static final int nav_loja_virtuol = 0x7f0a0308;
	public static final int nav_loja_virtuol_logged = 0x7f0a0309;
	public static final int nav_menu_logged = 0x7f0a030a;
	public static final int nav_menu_not_logged = 0x7f0a030b;
	public static final int nav_more = 0x7f0a030c;
	public static final int nav_notifications = 0x7f0a030d;
	public static final int nav_perfil = 0x7f0a030e;
	public static final int nav_products = 0x7f0a030f;
	public static final int nav_view_inicial = 0x7f0a0310;
	public static final int navigation = 0x7f0a0311;
	public static final int navigation_header_container = 0x7f0a0312;
	public static final int nested_scroll_view_debit = 0x7f0a0313;
	public static final int never = 0x7f0a0314;
	public static final int next_button = 0x7f0a0315;
	public static final int noScroll = 0x7f0a0316;
	public static final int no_product = 0x7f0a0317;
	public static final int no_publicador = 0x7f0a0318;
	public static final int none = 0x7f0a0319;
	public static final int normal = 0x7f0a031a;
	public static final int notificacaoText_notFound = 0x7f0a031b;
	public static final int notificacao_notfound = 0x7f0a031c;
	public static final int notification_background = 0x7f0a031d;
	public static final int notification_main_column = 0x7f0a031e;
	public static final int notification_main_column_container = 0x7f0a031f;
	public static final int off = 0x7f0a0320;
	public static final int on = 0x7f0a0321;
	public static final int orderDetailsActivity = 0x7f0a0322;
	public static final int order_resume = 0x7f0a0323;
	public static final int outline = 0x7f0a0324;
	public static final int packed = 0x7f0a0325;
	public static final int painel_product = 0x7f0a0326;
	public static final int parallax = 0x7f0a0327;
	public static final int parent = 0x7f0a0328;
	public static final int parentPanel = 0x7f0a0329;
	public static final int parent_matrix = 0x7f0a032a;
	public static final int password_toggle = 0x7f0a032b;
	public static final int pay_bill = 0x7f0a032c;
	public static final int pay_with_pix = 0x7f0a032d;
	public static final int paymentActivity = 0x7f0a032e;
	public static final int payment_data = 0x7f0a032f;
	public static final int payment_method_title = 0x7f0a0330;
	public static final int payment_ticket = 0x7f0a0331;
	public static final int peekHeight = 0x7f0a0332;
	public static final int percent = 0x7f0a0333;
	public static final int perg_frequentes = 0x7f0a0334;
	public static final int period_days = 0x7f0a0335;
	public static final int pin = 0x7f0a0336;
	public static final int pix_expired = 0x7f0a0337;
	public static final int pix_generated = 0x7f0a0338;
	public static final int placeholder = 0x7f0a0339;
	public static final int pp = 0x7f0a033a;
	public static final int privacyPolicyActivity2 = 0x7f0a033b;
	public static final int productContainerActivity = 0x7f0a033c;
	public static final int productContainerActivityMenuLogged = 0x7f0a033d;
	public static final int productEditActivity = 0x7f0a033e;
	public static final int productManagementFragment = 0x7f0a033f;
	public static final int productVariationFragment = 0x7f0a0340;
	public static final int product_descriptions = 0x7f0a0341;
	public static final int product_name = 0x7f0a0342;
	public static final int profileFragment = 0x7f0a0343;
	public static final int progressBar = 0x7f0a0344;
	public static final int progressBar_data = 0x7f0a0345;
	public static final int progress_bar_view_loading = 0x7f0a0346;
	public static final int progress_circular = 0x7f0a0347;
	public static final int progress_horizontal = 0x7f0a0348;
	public static final int progressbar_about_club = 0x7f0a0349;
	public static final int radio = 0x7f0a034a;
	public static final int radioDelete = 0x7f0a034b;
	public static final int radioGroup = 0x7f0a034c;
	public static final int radioSelect = 0x7f0a034d;
	public static final int radio_button_available = 0x7f0a034e;
	public static final int radio_button_no_available = 0x7f0a034f;
	public static final int radio_group_product_available = 0x7f0a0350;
	public static final int ratingActivity = 0x7f0a0351;
	public static final int rating_evaluetion = 0x7f0a0352;
	public static final int recyclerPayment = 0x7f0a0353;
	public static final int recyclerView_itens_upload = 0x7f0a0354;
	public static final int recyclerView_payment_products_change = 0x7f0a0355;
	/**
	 * recycler_cards (0x7f0a0356), rv_cards (0x7f0a038f) and rv_cards_choose (0x7f0a0390) differ
	 * in prefix or suffix and are 57 and 58 values apart. Each is its own constant.
	 */
	public static final int recycler_cards = 0x7f0a0356;
	public static final int recycler_category = 0x7f0a0357;
	public static final int recycler_change_payment = 0x7f0a0358;
	public static final int recycler_coupon = 0x7f0a0359;
	public static final int recycler_coupons = 0x7f0a035a;
	public static final int recycler_debit = 0x7f0a035b;
	public static final int recycler_domains_active = 0x7f0a035c;
	public static final int recycler_domains_frozen = 0x7f0a035d;
	public static final int recycler_email_domains = 0x7f0a035e;
	public static final int recycler_emails = 0x7f0a035f;
	public static final int recycler_favorite_partner = 0x7f0a0360;
	public static final int recycler_foryou = 0x7f0a0361;
	public static final int recycler_foryour_company = 0x7f0a0362;
	public static final int recycler_guardachuva = 0x7f0a0363;
	public static final int recycler_home = 0x7f0a0364;
	public static final int recycler_list_coupon = 0x7f0a0365;
	public static final int recycler_menu = 0x7f0a0366;
	public static final int recycler_month_statement = 0x7f0a0367;
	public static final int recycler_notification = 0x7f0a0368;
	public static final int recycler_orders = 0x7f0a0369;
	public static final int recycler_products = 0x7f0a036a;
	public static final int recycler_products_group = 0x7f0a036b;
	public static final int recycler_recommended = 0x7f0a036c;
	public static final int recycler_site_creator = 0x7f0a036d;
	public static final int recycler_solve = 0x7f0a036e;
	public static final int recycler_statement = 0x7f0a036f;
	public static final int recycler_statement_child = 0x7f0a0370;
	public static final int recycler_statement_details = 0x7f0a0371;
	public static final int recycler_store_domains = 0x7f0a0372;
	public static final int recycler_variation_specs = 0x7f0a0373;
	public static final int recycler_view_about_club = 0x7f0a0374;
	public static final int recycler_view_html_options = 0x7f0a0375;
	public static final int recycler_view_html_options_colors = 0x7f0a0376;
	public static final int recycler_view_html_options_details = 0x7f0a0377;
	public static final int recycler_view_html_options_details_colors = 0x7f0a0378;
	public static final int recycler_view_more_categories = 0x7f0a0379;
	public static final int recycler_view_products = 0x7f0a037a;
	public static final int recycler_view_top_orders = 0x7f0a037b;
	public static final int recycler_view_top_selling_products = 0x7f0a037c;
	public static final int recycler_view_variations = 0x7f0a037d;
	public static final int recyclerview_details_cache_stores = 0x7f0a037e;
	public static final int recyclerview_questions_about = 0x7f0a037f;
	public static final int recyler_stores = 0x7f0a0380;
	public static final int relative_guardachuva = 0x7f0a0381;
	public static final int relative_search_error = 0x7f0a0382;
	public static final int request_error = 0x7f0a0383;
	public static final int restart = 0x7f0a0384;
	public static final int reverse = 0x7f0a0385;
	public static final int rich_edit = 0x7f0a0386;
	public static final int rich_edit_details = 0x7f0a0387;
	public static final int right = 0x7f0a0388;
	public static final int right_icon = 0x7f0a0389;
	public static final int right_side = 0x7f0a038a;
	public static final int rl_category = 0x7f0a038b;
	public static final int rounded = 0x7f0a038c;
	public static final int row_index_key = 0x7f0a038d;
	public static final int rv_banks_choose = 0x7f0a038e;
	public static final int rv_cards = 0x7f0a038f;
	public static final int rv_cards_choose = 0x7f0a0390;
	public static final int rv_instalment = 0x7f0a0391;
	public static final int rv_products_payment_credit = 0x7f0a0392;
	public static final int rv_products_payment_methods_choose = 0x7f0a0393;
	public static final int rv_products_payment_statement = 0x7f0a0394;
	public static final int rv_products_payment_ticket = 0x7f0a0395;
	public static final int saiba_mais = 0x7f0a0396;
	public static final int save_non_transition_alpha = 0x7f0a0397;
	public static final int save_overlay_view = 0x7f0a0398;
	public static final int scale = 0x7f0a0399;
	public static final int screen = 0x7f0a039a;
	public static final int scroll = 0x7f0a039b;
	public static final int scrollIndicatorDown = 0x7f0a039c;
	public static final int scrollIndicatorUp = 0x7f0a039d;
	public static final int scrollView = 0x7f0a039e;
	public static final int scrollable = 0x7f0a039f;
	public static final int search_badge = 0x7f0a03a0;
	public static final int search_bar = 0x7f0a03a1;
	public static final int search_button = 0x7f0a03a2;
	public static final int search_close_btn = 0x7f0a03a3;
	public static final int search_edit_frame = 0x7f0a03a4;
	public static final int search_go_btn = 0x7f0a03a5;
	public static final int search_mag_icon = 0x7f0a03a6;
	public static final int search_orders = 0x7f0a03a7;
	public static final int search_plate = 0x7f0a03a8;
	public static final int search_products = 0x7f0a03a9;
	public static final int search_src_text = 0x7f0a03aa;
	public static final int search_view = 0x7f0a03ab;
	public static final int search_view_email = 0x7f0a03ac;
	public static final int search_voice_btn = 0x7f0a03ad;
	public static final int select_dialog_listview = 0x7f0a03ae;
	public static final int select_notifications = 0x7f0a03af;
	public static final int selected = 0x7f0a03b0;
	public static final int set_comoutilizar = 0x7f0a03b1;
	public static final int set_painelprod = 0x7f0a03b2;
	public static final int set_pgf = 0x7f0a03b3;
	public static final int set_saibamais = 0x7f0a03b4;
	public static final int share_product = 0x7f0a03b5;
	public static final int shortcut = 0x7f0a03b6;
	public static final int showCustom = 0x7f0a03b7;
	public static final int showHome = 0x7f0a03b8;
	public static final int showTitle = 0x7f0a03b9;
	public static final int skipCollapsed = 0x7f0a03ba;
	public static final int slide = 0x7f0a03bb;
	public static final int smallLabel = 0x7f0a03bc;
	public static final int snackbar_action = 0x7f0a03bd;
	public static final int snackbar_text = 0x7f0a03be;
	public static final int snap = 0x7f0a03bf;
	public static final int snapMargins = 0x7f0a03c0;
	public static final int software = 0x7f0a03c1;
	public static final int solve_tabs = 0x7f0a03c2;
	public static final int solve_viewpager = 0x7f0a03c3;
	public static final int spacer = 0x7f0a03c4;
	public static final int special_effects_controller_view_tag = 0x7f0a03c5;
	public static final int spinner_debit_day = 0x7f0a03c6;
	public static final int spinner_order_period = 0x7f0a03c7;
	public static final int spinner_period = 0x7f0a03c8;
	public static final int spinner_places = 0x7f0a03c9;
	public static final int spinner_product = 0x7f0a03ca;
	public static final int spinner_reason = 0x7f0a03cb;
	public static final int spinner_subject = 0x7f0a03cc;
	public static final int split_action_bar = 0x7f0a03cd;
	public static final int spread = 0x7f0a03ce;
	public static final int spread_inside = 0x7f0a03cf;
	public static final int src_atop = 0x7f0a03d0;
	public static final int src_in = 0x7f0a03d1;
	public static final int src_over = 0x7f0a03d2;
	public static final int standard = 0x7f0a03d3;
	public static final int start = 0x7f0a03d4;
	public static final int status_bar_latest_event_content = 0x7f0a03d5;
	public static final int stretch = 0x7f0a03d6;
	public static final int submenuarrow = 0x7f0a03d7;
	public static final int submit_area = 0x7f0a03d8;
	public static final int sv_pay_with_pix = 0x7f0a03d9;
	public static final int sv_pix_generated = 0x7f0a03da;
	public static final int switch_cancel = 0x7f0a03db;
	public static final int tabMode = 0x7f0a03dc;
	public static final int tab_dots = 0x7f0a03dd;
	public static final int tablayout_domains = 0x7f0a03de;
	public static final int tabss = 0x7f0a03df;
	/**
	 * tag_accessibility_actions is offset 992, decimal 2131362784. It opens eight tag_ fields
	 * running from 0x7f0a03e0 to 0x7f0a03e7.
	 */
	public static final int tag_accessibility_actions = 0x7f0a03e0;
	public static final int tag_accessibility_clickable_spans = 0x7f0a03e1;
	public static final int tag_accessibility_heading = 0x7f0a03e2;
	public static final int tag_accessibility_pane_title = 0x7f0a03e3;
	public static final int tag_screen_reader_focusable = 0x7f0a03e4;
	public static final int tag_transition_group = 0x7f0a03e5;
	public static final int tag_unhandled_key_event_manager = 0x7f0a03e6;
	public static final int tag_unhandled_key_listeners = 0x7f0a03e7;
	public static final int tel_ng = 0x7f0a03e8;
	public static final int tel_number_ng = 0x7f0a03e9;
	public static final int tel_number_pf = 0x7f0a03ea;
	public static final int tel_pf = 0x7f0a03eb;
	public static final int telaInicialFragment = 0x7f0a03ec;
	public static final int tela_notificacao_notfound = 0x7f0a03ed;
	public static final int test_checkbox_android_button_tint = 0x7f0a03ee;
	public static final int test_checkbox_app_button_tint = 0x7f0a03ef;
	public static final int test_radiobutton_android_button_tint = 0x7f0a03f0;
	public static final int test_radiobutton_app_button_tint = 0x7f0a03f1;
	/**
	 * text at 0x7f0a03f2 and text2 at 0x7f0a03f3 come first among the text names. textBarcode
	 * (0x7f0a03f4) follows text2 because 'B' (66) is above '2' (50).
	 */
	public static final int text = 0x7f0a03f2;
	public static final int text2 = 0x7f0a03f3;
	public static final int textBarcode = 0x7f0a03f4;
	public static final int textEnd = 0x7f0a03f5;
	public static final int textInputEditText = 0x7f0a03f6;
	public static final int textInputEditTextProductTotalValue = 0x7f0a03f7;
	public static final int textInputEditText_account = 0x7f0a03f8;
	public static final int textInputEditText_branch = 0x7f0a03f9;
	public static final int textInputLayout_account_digit = 0x7f0a03fa;
	public static final int textInputLayout_account_number = 0x7f0a03fb;
	public static final int textInputLayout_branch_digit = 0x7f0a03fc;
	public static final int textInputLayout_branch_number = 0x7f0a03fd;
	public static final int textInputLayout_cpf_cnpj = 0x7f0a03fe;
	public static final int textInputLayout_password = 0x7f0a03ff;
	public static final int textInputLayout_store_id = 0x7f0a0400;
	public static final int textInputLayout_user = 0x7f0a0401;
	public static final int textOptions = 0x7f0a0402;
	public static final int textPayDate = 0x7f0a0403;
	public static final int textSpacerNoButtons = 0x7f0a0404;
	public static final int textSpacerNoTitle = 0x7f0a0405;
	public static final int textStart = 0x7f0a0406;
	public static final int textTermsSubtitle = 0x7f0a0407;
	public static final int textTermsTitle = 0x7f0a0408;
	public static final int textTitleBarCode = 0x7f0a0409;
	public static final int textTitlePayDay = 0x7f0a040a;
	public static final int textUserNotCheck = 0x7f0a040b;
	public static final int textValueProd = 0x7f0a040c;
	/**
	 * textView at 0x7f0a040d (decimal 2131362829) starts a numbered run in string order.
	 * textView10 to textView19 fill 0x7f0a040e to 0x7f0a0417, then come textView2 at 0x7f0a0418,
	 * textView20 to textView22, and textView5 at 0x7f0a041c. textView3, textView4 and textView6 to
	 * textView9 do not exist.
	 */
	public static final int textView = 0x7f0a040d;
	public static final int textView10 = 0x7f0a040e;
	public static final int textView11 = 0x7f0a040f;
	public static final int textView12 = 0x7f0a0410;
	public static final int textView13 = 0x7f0a0411;
	public static final int textView14 = 0x7f0a0412;
	public static final int textView15 = 0x7f0a0413;
	public static final int textView16 = 0x7f0a0414;
	public static final int textView17 = 0x7f0a0415;
	public static final int textView18 = 0x7f0a0416;
	public static final int textView19 = 0x7f0a0417;
	public static final int textView2 = 0x7f0a0418;
	public static final int textView20 = 0x7f0a0419;
	public static final int textView21 = 0x7f0a041a;
	public static final int textView22 = 0x7f0a041b;
	public static final int textView5 = 0x7f0a041c;
	/**
	 * textViewPeriod (0x7f0a041d) and textViewRequests follow textView5 because 'P' (80) and 'R'
	 * (82) are above every digit. textView_age (0x7f0a041f) comes after them because '_' (95) is
	 * above the upper-case letters.
	 */
	public static final int textViewPeriod = 0x7f0a041d;
	public static final int textViewRequests = 0x7f0a041e;
	public static final int textView_age = 0x7f0a041f;
	public static final int textView_best_sellers = 0x7f0a0420;
	public static final int textView_card_name = 0x7f0a0421;
	public static final int textView_contact_tittle = 0x7f0a0422;
	public static final int textView_day = 0x7f0a0423;
	public static final int textView_delete_all_dates = 0x7f0a0424;
	public static final int textView_domains_tittle = 0x7f0a0425;
	public static final int textView_extension = 0x7f0a0426;
	public static final int textView_final_date = 0x7f0a0427;
	public static final int textView_initial_date = 0x7f0a0428;
	public static final int textView_order_client_name = 0x7f0a0429;
	public static final int textView_order_date = 0x7f0a042a;
	public static final int textView_order_detail_client_name = 0x7f0a042b;
	public static final int textView_order_detail_total_discount = 0x7f0a042c;
	public static final int textView_order_detail_total_value_products = 0x7f0a042d;
	public static final int textView_order_detail_unity = 0x7f0a042e;
	public static final int textView_order_details_form = 0x7f0a042f;
	public static final int textView_order_details_parcel = 0x7f0a0430;
	public static final int textView_order_id = 0x7f0a0431;
	public static final int textView_order_parcel = 0x7f0a0432;
	public static final int textView_order_payment_method = 0x7f0a0433;
	public static final int textView_order_product_detail_name = 0x7f0a0434;
	public static final int textView_order_quantity = 0x7f0a0435;
	public static final int textView_order_status = 0x7f0a0436;
	public static final int textView_order_total = 0x7f0a0437;
	public static final int textView_order_total_shipping = 0x7f0a0438;
	public static final int textView_order_total_value = 0x7f0a0439;
	public static final int textView_order_unity = 0x7f0a043a;
	public static final int textView_prefix = 0x7f0a043b;
	public static final int textView_product_code = 0x7f0a043c;
	public static final int textView_product_name = 0x7f0a043d;
	public static final int textView_product_name_debit = 0x7f0a043e;
	public static final int textView_product_order_detail_unity = 0x7f0a043f;
	public static final int textView_product_order_detail_value = 0x7f0a0440;
	public static final int textView_request_empty_title = 0x7f0a0441;
	public static final int textView_status_type = 0x7f0a0442;
	public static final int textView_ticket = 0x7f0a0443;
	public static final int textView_total_cancelled = 0x7f0a0444;
	public static final int textView_total_unit = 0x7f0a0445;
	public static final int textView_total_value = 0x7f0a0446;
	public static final int textView_vencimento = 0x7f0a0447;
	public static final int text_activation_second = 0x7f0a0448;
	public static final int text_add_new_card = 0x7f0a0449;
	public static final int text_back_menu = 0x7f0a044a;
	public static final int text_cancel = 0x7f0a044b;
	public static final int text_card_number = 0x7f0a044c;
	public static final int text_category_item = 0x7f0a044d;
	public static final int text_clear_notification = 0x7f0a044e;
	public static final int text_code = 0x7f0a044f;
	public static final int text_code_validation = 0x7f0a0450;
	public static final int text_company_prod = 0x7f0a0451;
	public static final int text_contact_status = 0x7f0a0452;
	public static final int text_count_down = 0x7f0a0453;
	public static final int text_coupon_complete_descri = 0x7f0a0454;
	public static final int text_coupon_desc = 0x7f0a0455;
	public static final int text_coupon_descri = 0x7f0a0456;
	public static final int text_coupon_subtitle = 0x7f0a0457;
	public static final int text_coupon_valid = 0x7f0a0458;
	public static final int text_datetime_pix_success = 0x7f0a0459;
	public static final int text_des_prod = 0x7f0a045a;
	public static final int text_description = 0x7f0a045b;
	public static final int text_description_recommended = 0x7f0a045c;
	public static final int text_domain_name = 0x7f0a045d;
	public static final int text_drop_prod_name = 0x7f0a045e;
	public static final int text_edit_site = 0x7f0a045f;
	public static final int text_email_name = 0x7f0a0460;
	public static final int text_evaluetion_body = 0x7f0a0461;
	public static final int text_faca_seu_pagamento = 0x7f0a0462;
	public static final int text_field_keyword = 0x7f0a0463;
	public static final int text_field_link = 0x7f0a0464;
	public static final int text_field_password = 0x7f0a0465;
	public static final int text_field_product_name = 0x7f0a0466;
	public static final int text_field_product_price = 0x7f0a0467;
	public static final int text_field_product_promotional_price = 0x7f0a0468;
	public static final int text_field_product_stock = 0x7f0a0469;
	public static final int text_field_store_id = 0x7f0a046a;
	public static final int text_field_user = 0x7f0a046b;
	public static final int text_imp_layout_message = 0x7f0a046c;
	public static final int text_info_debit = 0x7f0a046d;
	public static final int text_initial_view = 0x7f0a046e;
	/**
	 * text_input_edit_text_account_digit (0x7f0a046f) and textInputEditText_account (0x7f0a03f8)
	 * use the same words in two naming styles. They are separate fields 119 values apart.
	 */
	public static final int text_input_edit_text_account_digit = 0x7f0a046f;
	public static final int text_input_edit_text_branch_digit = 0x7f0a0470;
	public static final int text_input_edit_text_cpf_cnpj = 0x7f0a0471;
	public static final int text_input_email = 0x7f0a0472;
	public static final int text_input_end_icon = 0x7f0a0473;
	public static final int text_input_layout_product_name = 0x7f0a0474;
	public static final int text_input_layout_product_price = 0x7f0a0475;
	public static final int text_input_layout_product_promotional_price = 0x7f0a0476;
	public static final int text_input_layout_product_stock = 0x7f0a0477;
	public static final int text_input_new_email = 0x7f0a0478;
	public static final int text_input_start_icon = 0x7f0a0479;
	public static final int text_label_maturietyDate = 0x7f0a047a;
	public static final int text_label_venc = 0x7f0a047b;
	public static final int text_launch = 0x7f0a047c;
	public static final int text_lower_case = 0x7f0a047d;
	public static final int text_maturity_date = 0x7f0a047e;
	public static final int text_message_empty_generic = 0x7f0a047f;
	public static final int text_message_user = 0x7f0a0480;
	public static final int text_name = 0x7f0a0481;
	public static final int text_name_category = 0x7f0a0482;
	public static final int text_name_product_recommended = 0x7f0a0483;
	public static final int text_nao_se_preocupe = 0x7f0a0484;
	public static final int text_no = 0x7f0a0485;
	public static final int text_not_debit = 0x7f0a0486;
	public static final int text_ocorreu_um_erro = 0x7f0a0487;
	public static final int text_onboarding_title = 0x7f0a0488;
	public static final int text_para_abrir = 0x7f0a0489;
	public static final int text_partner_details = 0x7f0a048a;
	public static final int text_partner_title = 0x7f0a048b;
	public static final int text_password_desc = 0x7f0a048c;
	public static final int text_payment_methods = 0x7f0a048d;
	public static final int text_pix_clique_aqui = 0x7f0a048e;
	public static final int text_pix_expired = 0x7f0a048f;
	public static final int text_pix_foi_desenvolvido = 0x7f0a0490;
	public static final int text_pix_generated = 0x7f0a0491;
	public static final int text_pix_payment = 0x7f0a0492;
	public static final int text_pix_payment_error = 0x7f0a0493;
	public static final int text_pix_payment_success = 0x7f0a0494;
	public static final int text_pix_value = 0x7f0a0495;
	public static final int text_prod_name_choose = 0x7f0a0496;
	public static final int text_prod_value = 0x7f0a0497;
	public static final int text_prod_value_payment = 0x7f0a0498;
	public static final int text_prod_venc = 0x7f0a0499;
	public static final int text_product_code = 0x7f0a049a;
	public static final int text_product_name = 0x7f0a049b;
	public static final int text_quantity = 0x7f0a049c;
	public static final int text_rating = 0x7f0a049d;
	public static final int text_saibamais = 0x7f0a049e;
	public static final int text_server_error = 0x7f0a049f;
	public static final int text_site_name = 0x7f0a04a0;
	public static final int text_spinner = 0x7f0a04a1;
	public static final int text_stat_site = 0x7f0a04a2;
	public static final int text_statement_details_credito_value = 0x7f0a04a3;
	public static final int text_statement_details_date_child = 0x7f0a04a4;
	public static final int text_statement_details_debit_value = 0x7f0a04a5;
	public static final int text_statement_details_maturity_date = 0x7f0a04a6;
	public static final int text_statement_details_name_child = 0x7f0a04a7;
	/**
	 * text_statement_details_payment_method is offset 1192, 0x7f0a04a8, decimal 2131362984.
	 */
	public static final int text_statement_details_payment_method = 0x7f0a04a8;
	public static final int text_statement_details_value_child = 0x7f0a04a9;
	public static final int text_statement_details_value_total = 0x7f0a04aa;
	public static final int text_status_card_visible = 0x7f0a04ab;
	public static final int text_status_product = 0x7f0a04ac;
	public static final int text_status_site = 0x7f0a04ad;
	public static final int text_status_visible = 0x7f0a04ae;
	public static final int text_sub = 0x7f0a04af;
	public static final int text_sub_title_animation = 0x7f0a04b0;
	public static final int text_sub_title_debit_animation = 0x7f0a04b1;
	public static final int text_sub_title_dialog = 0x7f0a04b2;
	public static final int text_subitle_coupon = 0x7f0a04b3;
	public static final int text_subtitle = 0x7f0a04b4;
	public static final int text_success_contact_description = 0x7f0a04b5;
	public static final int text_symbols = 0x7f0a04b6;
	public static final int text_title = 0x7f0a04b7;
	public static final int text_title1 = 0x7f0a04b8;
	public static final int text_title2 = 0x7f0a04b9;
	public static final int text_title3 = 0x7f0a04ba;
	public static final int text_title_animation = 0x7f0a04bb;
	public static final int text_title_club = 0x7f0a04bc;
	public static final int text_title_coupon = 0x7f0a04bd;
	public static final int text_title_debit = 0x7f0a04be;
	public static final int text_title_dialog = 0x7f0a04bf;
	public static final int text_title_format_payment = 0x7f0a04c0;
	public static final int text_title_item = 0x7f0a04c1;
	public static final int text_toolbar_base = 0x7f0a04c2;
	public static final int text_total_payed = 0x7f0a04c3;
	public static final int text_total_payment = 0x7f0a04c4;
	public static final int text_try_timeout = 0x7f0a04c5;
	public static final int text_type_status = 0x7f0a04c6;
	public static final int text_upper_case = 0x7f0a04c7;
	public static final int text_user_feedback = 0x7f0a04c8;
	public static final int text_user_name = 0x7f0a04c9;
	public static final int text_value_all = 0x7f0a04ca;
	public static final int text_view_about_topic = 0x7f0a04cb;
	public static final int text_view_available = 0x7f0a04cc;
	public static final int text_view_category_name = 0x7f0a04cd;
	public static final int text_view_dashboard_info = 0x7f0a04ce;
	public static final int text_view_date = 0x7f0a04cf;
	public static final int text_view_default_alert_message = 0x7f0a04d0;
	public static final int text_view_default_alert_message_paynow = 0x7f0a04d1;
	public static final int text_view_default_dialog_alert_title = 0x7f0a04d2;
	public static final int text_view_description = 0x7f0a04d3;
	public static final int text_view_details = 0x7f0a04d4;
	public static final int text_view_details_product = 0x7f0a04d5;
	public static final int text_view_details_see_more = 0x7f0a04d6;
	public static final int text_view_edit_variation = 0x7f0a04d7;
	public static final int text_view_error_tittle = 0x7f0a04d8;
	public static final int text_view_file_name = 0x7f0a04d9;
	public static final int text_view_label = 0x7f0a04da;
	public static final int text_view_message_dialog = 0x7f0a04db;
	public static final int text_view_name = 0x7f0a04dc;
	public static final int text_view_notification_description = 0x7f0a04dd;
	public static final int text_view_pag_seguro_email = 0x7f0a04de;
	public static final int text_view_pag_seguro_status = 0x7f0a04df;
	public static final int text_view_payment_status = 0x7f0a04e0;
	public static final int text_view_period_interval = 0x7f0a04e1;
	public static final int text_view_plan = 0x7f0a04e2;
	public static final int text_view_product_brand = 0x7f0a04e3;
	public static final int text_view_product_name = 0x7f0a04e4;
	public static final int text_view_product_price = 0x7f0a04e5;
	public static final int text_view_product_sold_quantity = 0x7f0a04e6;
	public static final int text_view_product_variation_description = 0x7f0a04e7;
	public static final int text_view_product_variation_price = 0x7f0a04e8;
	public static final int text_view_product_variation_promotional_price = 0x7f0a04e9;
	public static final int text_view_product_variation_quantity = 0x7f0a04ea;
	public static final int text_view_products = 0x7f0a04eb;
	public static final int text_view_promotional_price = 0x7f0a04ec;
	public static final int text_view_quantity = 0x7f0a04ed;
	public static final int text_view_question_answer = 0x7f0a04ee;
	public static final int text_view_question_title = 0x7f0a04ef;
	public static final int text_view_rating_description = 0x7f0a04f0;
	public static final int text_view_request_empty_info = 0x7f0a04f1;
	public static final int text_view_request_error_description = 0x7f0a04f2;
	public static final int text_view_request_error_tittle = 0x7f0a04f3;
	public static final int text_view_search_message = 0x7f0a04f4;
	public static final int text_view_see_product = 0x7f0a04f5;
	public static final int text_view_status = 0x7f0a04f6;
	public static final int text_view_success_save_data = 0x7f0a04f7;
	public static final int text_view_user_name = 0x7f0a04f8;
	public static final int text_view_variation = 0x7f0a04f9;
	public static final int text_view_variation_product_brand = 0x7f0a04fa;
	public static final int text_view_variation_product_name = 0x7f0a04fb;
	public static final int text_view_variation_product_price = 0x7f0a04fc;
	public static final int text_view_variation_promotional_price = 0x7f0a04fd;
	public static final int text_view_variation_quantity = 0x7f0a04fe;
	public static final int text_view_variation_status = 0x7f0a04ff;
	public static final int text_view_virtuol_home = 0x7f0a0500;
	public static final int text_view_virtuol_home_domain = 0x7f0a0501;
	public static final int text_view_virtuol_home_plan = 0x7f0a0502;
	public static final int text_view_virtuol_home_status = 0x7f0a0503;
	public static final int text_view_virtuol_message = 0x7f0a0504;
	public static final int text_view_virtuol_tittle = 0x7f0a0505;
	public static final int text_visit_site = 0x7f0a0506;
	public static final int text_you_pay = 0x7f0a0507;
	public static final int textdaterelease = 0x7f0a0508;
	/**
	 * textinput_counter (0x7f0a0509) sorts after every text_ name, and 275 values after
	 * textInputEditText at 0x7f0a03f6. Lower-case 'i' (105) is above '_' (95), while upper-case
	 * 'I' (73) is below it.
	 */
	public static final int textinput_counter = 0x7f0a0509;
	public static final int textinput_email = 0x7f0a050a;
	public static final int textinput_error = 0x7f0a050b;
	public static final int textinput_helper_text = 0x7f0a050c;
	public static final int textinput_name = 0x7f0a050d;
	public static final int textinput_password_one = 0x7f0a050e;
	public static final int textinput_password_two = 0x7f0a050f;
	public static final int textinput_placeholder = 0x7f0a0510;
	public static final int textinput_prefix_text = 0x7f0a0511;
	public static final int textinput_suffix_text = 0x7f0a0512;
	public static final int texttitle = 0x7f0a0513;
	public static final int textversion = 0x7f0a0514;
	/**
	 * textview at 0x7f0a0515 (decimal 2131363093) and textView at 0x7f0a040d differ only in the
	 * case of one letter, yet they are separate fields 264 values apart. A reference typed in the
	 * wrong case still compiles and yields the other number.
	 */
	public static final int textview = 0x7f0a0515;
	public static final int time = 0x7f0a0516;
	public static final int tip_logo = 0x7f0a0517;
	public static final int tip_title = 0x7f0a0518;
	public static final int tips_text = 0x7f0a0519;
	public static final int title = 0x7f0a051a;
	public static final int titleDividerNoCustom = 0x7f0a051b;
	public static final int titlePaymentToolbar = 0x7f0a051c;
	public static final int titleWebView = 0x7f0a051d;
	public static final int title_card_msg = 0x7f0a051e;
	public static final int title_dialog = 0x7f0a051f;
	public static final int title_domains = 0x7f0a0520;
	public static final int title_notification = 0x7f0a0521;
	public static final int title_solve = 0x7f0a0522;
	public static final int title_template = 0x7f0a0523;
	public static final int title_toolbar_debit = 0x7f0a0524;
	public static final int titulo_details_product = 0x7f0a0525;
	public static final int todas_opcoes = 0x7f0a0526;
	/**
	 * toolbar at 0x7f0a0527 precedes toolbarAcceptTerms and the names after it, whose upper-case
	 * letters sort below '_'. toolbarpayment at 0x7f0a0541 comes after every toolbar_ name because
	 * 'p' (112) is above '_'.
	 */
	public static final int toolbar = 0x7f0a0527;
	public static final int toolbarAcceptTerms = 0x7f0a0528;
	public static final int toolbarDetailsNotification = 0x7f0a0529;
	public static final int toolbarPaymentDetails = 0x7f0a052a;
	public static final int toolbarPolicy = 0x7f0a052b;
	public static final int toolbarUserAccount = 0x7f0a052c;
	public static final int toolbar_account_statement = 0x7f0a052d;
	public static final int toolbar_base = 0x7f0a052e;
	public static final int toolbar_debit_product = 0x7f0a052f;
	public static final int toolbar_details = 0x7f0a0530;
	public static final int toolbar_free_app = 0x7f0a0531;
	public static final int toolbar_list_coupon = 0x7f0a0532;
	public static final int toolbar_menu_club = 0x7f0a0533;
	public static final int toolbar_payment_methods = 0x7f0a0534;
	public static final int toolbar_payment_methods_card = 0x7f0a0535;
	public static final int toolbar_payment_methods_email = 0x7f0a0536;
	public static final int toolbar_pix_payment = 0x7f0a0537;
	public static final int toolbar_product = 0x7f0a0538;
	public static final int toolbar_rating = 0x7f0a0539;
	public static final int toolbar_site_creator = 0x7f0a053a;
	public static final int toolbar_solve = 0x7f0a053b;
	public static final int toolbar_statement_details = 0x7f0a053c;
	public static final int toolbar_statement_history = 0x7f0a053d;
	public static final int toolbar_txt_statement = 0x7f0a053e;
	public static final int toolbar_virtuol_store = 0x7f0a053f;
	public static final int toolbar_web_view_cont = 0x7f0a0540;
	public static final int toolbarpayment = 0x7f0a0541;
	public static final int top = 0x7f0a0542;
	public static final int topPanel = 0x7f0a0543;
	public static final int touch_outside = 0x7f0a0544;
	public static final int transition_current_scene = 0x7f0a0545;
	public static final int transition_layout_save = 0x7f0a0546;
	public static final int transition_position = 0x7f0a0547;
	public static final int transition_scene_layoutid_cache = 0x7f0a0548;
	public static final int transition_transform = 0x7f0a0549;
	public static final int tvMessageLoading = 0x7f0a054a;
	public static final int tv_entrar_login = 0x7f0a054b;
	public static final int tv_error = 0x7f0a054c;
	public static final int tv_error_for_you = 0x7f0a054d;
	public static final int tx_comoutilizar = 0x7f0a054e;
	public static final int tx_logo_product = 0x7f0a054f;
	public static final int tx_maisopcoes = 0x7f0a0550;
	public static final int tx_painelprod = 0x7f0a0551;
	public static final int tx_pgf = 0x7f0a0552;
	public static final int tx_saibamais = 0x7f0a0553;
	public static final int txtProductGuardaChuva = 0x7f0a0554;
	public static final int txtTitleDialog = 0x7f0a0555;
	public static final int txt_amount = 0x7f0a0556;
	public static final int txt_card = 0x7f0a0557;
	public static final int txt_confirm_payment = 0x7f0a0558;
	public static final int txt_details_payment = 0x7f0a0559;
	public static final int txt_download_app = 0x7f0a055a;
	public static final int txt_label = 0x7f0a055b;
	public static final int txt_label_total = 0x7f0a055c;
	public static final int txt_middle_payment = 0x7f0a055d;
	public static final int txt_name_bank = 0x7f0a055e;
	public static final int txt_produtos = 0x7f0a055f;
	public static final int txt_select_bank = 0x7f0a0560;
	public static final int txt_select_installment = 0x7f0a0561;
	public static final int txt_select_payment = 0x7f0a0562;
	public static final int txt_statament_label_details = 0x7f0a0563;
	public static final int txt_statament_mounth = 0x7f0a0564;
	public static final int txt_status = 0x7f0a0565;
	public static final int txt_text_value_total = 0x7f0a0566;
	public static final int txt_total = 0x7f0a0567;
	public static final int txt_total_value = 0x7f0a0568;
	public static final int txt_value_total = 0x7f0a0569;
	public static final int txt_view_current = 0x7f0a056a;
	/**
	 * unchecked at 0x7f0a056b and checked at 0x7f0a00f7 are 1140 values apart, because the order
	 * is alphabetical. Names that read as a pair do not get neighbouring values.
	 */
	public static final int unchecked = 0x7f0a056b;
	public static final int uniform = 0x7f0a056c;
	public static final int unlabeled = 0x7f0a056d;
	public static final int up = 0x7f0a056e;
	public static final int useLogo = 0x7f0a056f;
	public static final int user_email = 0x7f0a0570;
	public static final int user_name = 0x7f0a0571;
	public static final int user_products_recyclerView = 0x7f0a0572;
	public static final int value_installment = 0x7f0a0573;
	public static final int value_total = 0x7f0a0574;
	public static final int video_view = 0x7f0a0575;
	public static final int vie = 0x7f0a0576;
	/**
	 * view at 0x7f0a0577 is followed by view2, view20, view23 and view3 to view9, ending at
	 * 0x7f0a0580. view_10 (0x7f0a0584) and view_3 (0x7f0a0585) are different fields from view3
	 * (0x7f0a057b); the underscore is part of the name, and view10 does not exist.
	 */
	public static final int view = 0x7f0a0577;
	public static final int view2 = 0x7f0a0578;
	public static final int view20 = 0x7f0a0579;
	public static final int view23 = 0x7f0a057a;
	public static final int view3 = 0x7f0a057b;
	public static final int view4 = 0x7f0a057c;
	public static final int view5 = 0x7f0a057d;
	public static final int view6 = 0x7f0a057e;
	public static final int view7 = 0x7f0a057f;
	public static final int view9 = 0x7f0a0580;
	/**
	 * viewDivider at 0x7f0a0581 and view_divider at 0x7f0a0587 differ only in case and an
	 * underscore. Their values are six apart, so one cannot stand in for the other.
	 */
	public static final int viewDivider = 0x7f0a0581;
	public static final int viewDividerLaunch = 0x7f0a0582;
	public static final int viewLoading = 0x7f0a0583;
	public static final int view_10 = 0x7f0a0584;
	public static final int view_3 = 0x7f0a0585;
	public static final int view_button_payment = 0x7f0a0586;
	public static final int view_divider = 0x7f0a0587;
	public static final int view_divider1 = 0x7f0a0588;
	public static final int view_divider2 = 0x7f0a0589;
	public static final int view_divider3 = 0x7f0a058a;
	public static final int view_divisor = 0x7f0a058b;
	public static final int view_dots = 0x7f0a058c;
	public static final int view_empty = 0x7f0a058d;
	public static final int view_loading_dark = 0x7f0a058e;
	public static final int view_loading_favorite = 0x7f0a058f;
	public static final int view_margin = 0x7f0a0590;
	public static final int view_margin_choose = 0x7f0a0591;
	public static final int view_offset_helper = 0x7f0a0592;
	public static final int view_pager = 0x7f0a0593;
	public static final int view_pager_promotions = 0x7f0a0594;
	public static final int view_pager_virtuol_instruction = 0x7f0a0595;
	public static final int view_rich_divisor = 0x7f0a0596;
	public static final int view_tree_lifecycle_owner = 0x7f0a0597;
	public static final int view_tree_saved_state_registry_owner = 0x7f0a0598;
	public static final int view_tree_view_model_store_owner = 0x7f0a0599;
	/**
	 * viewpager_domains (0x7f0a059a) sorts after the view_pager names, with view_pager at
	 * 0x7f0a0593, because 'p' (112) is above '_' (95). Despite the shared words it is a separate
	 * field.
	 */
	public static final int viewpager_domains = 0x7f0a059a;
	public static final int virtuolDashboardFragment = 0x7f0a059b;
	public static final int virtuolDetailsFragment = 0x7f0a059c;
	public static final int virtuolFinishFragment = 0x7f0a059d;
	public static final int virtuolHomeFragment = 0x7f0a059e;
	public static final int virtuolInstructionFragment = 0x7f0a059f;
	public static final int virtuolInstructionHomeFragment = 0x7f0a05a0;
	public static final int virtuolLoggedBaseActivity = 0x7f0a05a1;
	public static final int virtuolLoginFragment = 0x7f0a05a2;
	public static final int virtuolOrderFragment = 0x7f0a05a3;
	public static final int visible = 0x7f0a05a4;
	public static final int visible_removing_fragment_view_tag = 0x7f0a05a5;
	public static final int webPolicy = 0x7f0a05a6;
	public static final int webview_activity = 0x7f0a05a7;
	public static final int webview_container = 0x7f0a05a8;
	public static final int webview_frag = 0x7f0a05a9;
	public static final int webview_login = 0x7f0a05aa;
	public static final int webview_perg_fr = 0x7f0a05ab;
	public static final int wide = 0x7f0a05ac;
	public static final int withText = 0x7f0a05ad;
	public static final int withinBounds = 0x7f0a05ae;
	public static final int wrap = 0x7f0a05af;
	/**
	 * wrap at 0x7f0a05af precedes wrap_content at 0x7f0a05b0 because a name sorts before any
	 * longer name it begins.
	 */
	public static final int wrap_content = 0x7f0a05b0;
	public static final int zero_corner_chip = 0x7f0a05b1;
	public static final int zxing_back_button = 0x7f0a05b2;
	public static final int zxing_barcode_scanner = 0x7f0a05b3;
	public static final int zxing_barcode_surface = 0x7f0a05b4;
	public static final int zxing_camera_closed = 0x7f0a05b5;
	public static final int zxing_camera_error = 0x7f0a05b6;
	public static final int zxing_decode = 0x7f0a05b7;
	public static final int zxing_decode_failed = 0x7f0a05b8;
	public static final int zxing_decode_succeeded = 0x7f0a05b9;
	public static final int zxing_possible_result_points = 0x7f0a05ba;
	public static final int zxing_preview_failed = 0x7f0a05bb;
	public static final int zxing_prewiew_size_ready = 0x7f0a05bc;
	public static final int zxing_status_view = 0x7f0a05bd;
	/**
	 * This field holds the highest value, 0x7f0a05be, offset 1470, decimal 2131363262. Together
	 * with the base at offset 0, the 1471 fields fill offsets 0 to 1470, so an int outside
	 * 0x7f0a0000 to 0x7f0a05be matches none of them.
	 */
	public static final int zxing_viewfinder_view = 0x7f0a05be;
}
