package app.database;

/**
 * Holder for integer resource ids, grouped by resource type. It is final and only has static
 * members, so it is used by name alone and never extended.
 */
public final class ResourceIds {

    // Resource ids of type 0x11; blank entries are assigned when the class is loaded.
    public static final class ResType11 {
        /**
         * Fields given a literal are compile-time constants. Other classes copy the value into
         * their own bytecode, so if a number changes, every class that reads it must be recompiled
         * or it keeps the old value. Each name repeats its own value, so a changed value also
         * means a renamed field and every caller updated.
         */
        public static final int ID_2131821392 = 2131821392;
        public static final int ID_2131821242 = 2131821242;
        public static final int ID_2131821295 = 2131821295;
        /**
         * This is a blank final with no initializer, so it is not a compile-time constant. Callers
         * read it at run time, which forces this class to load first. It also cannot appear as a
         * switch case label or in other constant expressions. Its value is whatever class loading
         * assigns, which is not necessarily the literal in its name plus one. Java requires that
         * each blank final here be assigned exactly once during class loading, or the class does
         * not compile.
         */
        public static final int ID_AFTER_2131821295;
        public static final int ID_2131821520 = 2131821520;
        public static final int ID_2131821572 = 2131821572;
        public static final int ID_2131821624 = 2131821624;
        public static final int ID_2131821676 = 2131821676;
        public static final int ID_2131821728 = 2131821728;
        public static final int ID_2131821780 = 2131821780;
        /**
         * The declaration order is not numeric, and nothing in this class depends on it. Constant
         * fields can be reordered freely. Moving a blank final does not change when class loading
         * assigns it, but its name ties it to the entry it follows, so keep the pair together.
         */
        public static final int ID_2131820618 = 2131820618;
        public static final int ID_2131820653 = 2131820653;
        public static final int ID_2131820717 = 2131820717;
        public static final int ID_2131820772 = 2131820772;
        public static final int ID_2131820826 = 2131820826;
        public static final int ID_2131820969 = 2131820969;
        public static final int ID_2131821048 = 2131821048;
        public static final int ID_2131821131 = 2131821131;
        public static final int ID_2131821188 = 2131821188;
        public static final int ID_2131821341 = 2131821341;
        public static final int ID_2131821393 = 2131821393;
        public static final int ID_2131821244 = 2131821244;
        public static final int ID_2131821296 = 2131821296;
        public static final int ID_2131821469 = 2131821469;
        public static final int ID_2131821521 = 2131821521;
        public static final int ID_2131821573 = 2131821573;
        public static final int ID_2131821625 = 2131821625;
        public static final int ID_2131821677 = 2131821677;
        /**
         * This blank final is the same case as the earlier ones: it is read at run time, cannot be
         * a case label, and is assigned once at class loading.
         */
        public static final int ID_AFTER_2131821677;
        public static final int ID_2131821781 = 2131821781;
        public static final int ID_2131820619 = 2131820619;
        public static final int ID_2131820654 = 2131820654;
        public static final int ID_2131820718 = 2131820718;
        public static final int ID_2131820775 = 2131820775;
        public static final int ID_2131820827 = 2131820827;
        public static final int ID_2131820970 = 2131820970;
        public static final int ID_2131821049 = 2131821049;
        public static final int ID_2131821132 = 2131821132;
        public static final int ID_2131821189 = 2131821189;
        public static final int ID_2131821342 = 2131821342;
        public static final int ID_2131821394 = 2131821394;
        public static final int ID_2131821245 = 2131821245;
        public static final int ID_2131821297 = 2131821297;
        public static final int ID_2131821475 = 2131821475;
        public static final int ID_2131821522 = 2131821522;
        public static final int ID_2131821574 = 2131821574;
        public static final int ID_2131821626 = 2131821626;
        public static final int ID_2131821678 = 2131821678;
        public static final int ID_2131821730 = 2131821730;
        public static final int ID_2131821782 = 2131821782;
        public static final int ID_2131820620 = 2131820620;
        public static final int ID_2131820656 = 2131820656;
        public static final int ID_2131820732 = 2131820732;
        public static final int ID_2131820776 = 2131820776;
        public static final int ID_2131820828 = 2131820828;
        public static final int ID_2131820971 = 2131820971;
        public static final int ID_2131821050 = 2131821050;
        public static final int ID_2131821133 = 2131821133;
        public static final int ID_2131821190 = 2131821190;
        public static final int ID_2131821343 = 2131821343;
        public static final int ID_2131821395 = 2131821395;
        public static final int ID_2131821248 = 2131821248;
        public static final int ID_2131821305 = 2131821305;
        public static final int ID_2131821476 = 2131821476;
        public static final int ID_2131821523 = 2131821523;
        public static final int ID_2131821575 = 2131821575;
        public static final int ID_2131821627 = 2131821627;
        public static final int ID_2131821679 = 2131821679;
        public static final int ID_2131821731 = 2131821731;
        public static final int ID_2131821783 = 2131821783;
        public static final int ID_2131820621 = 2131820621;
        public static final int ID_2131820657 = 2131820657;
        public static final int ID_2131820733 = 2131820733;
        public static final int ID_2131820777 = 2131820777;
        public static final int ID_2131820829 = 2131820829;
        public static final int ID_2131820972 = 2131820972;
        public static final int ID_2131821051 = 2131821051;
        public static final int ID_2131821134 = 2131821134;
        public static final int ID_2131821191 = 2131821191;
        public static final int ID_2131821344 = 2131821344;
        public static final int ID_2131821396 = 2131821396;
        public static final int ID_2131821246 = 2131821246;
        public static final int ID_2131821298 = 2131821298;
        public static final int ID_2131821470 = 2131821470;
        public static final int ID_2131821524 = 2131821524;
        public static final int ID_2131821576 = 2131821576;
        public static final int ID_2131821628 = 2131821628;
        public static final int ID_2131821680 = 2131821680;
        /**
         * This blank final is also assigned once at class loading. Code that switches over ids
         * must compare against it with if/else, not a case label.
         */
        public static final int ID_AFTER_2131821680;
        public static final int ID_2131821784 = 2131821784;
        public static final int ID_2131820622 = 2131820622;
        public static final int ID_2131820658 = 2131820658;
        public static final int ID_2131820734 = 2131820734;
        public static final int ID_2131820778 = 2131820778;
        public static final int ID_2131820830 = 2131820830;
        public static final int ID_2131820973 = 2131820973;
        public static final int ID_2131821052 = 2131821052;
        public static final int ID_2131821135 = 2131821135;
        public static final int ID_2131821192 = 2131821192;
        public static final int ID_2131821345 = 2131821345;
        public static final int ID_2131821397 = 2131821397;
        public static final int ID_2131821247 = 2131821247;
        public static final int ID_2131821299 = 2131821299;
        public static final int ID_2131821471 = 2131821471;
        public static final int ID_2131821525 = 2131821525;
        public static final int ID_2131821587 = 2131821587;
        public static final int ID_2131821629 = 2131821629;
        public static final int ID_2131821681 = 2131821681;
        public static final int ID_AFTER_2131821681;
        public static final int ID_2131821785 = 2131821785;
        public static final int ID_2131820623 = 2131820623;
        public static final int ID_2131820662 = 2131820662;
        public static final int ID_2131820724 = 2131820724;
        public static final int ID_2131820779 = 2131820779;
        public static final int ID_2131820831 = 2131820831;
        public static final int ID_2131820974 = 2131820974;
        public static final int ID_2131821053 = 2131821053;
        public static final int ID_2131821136 = 2131821136;
        public static final int ID_2131821193 = 2131821193;
        public static final int ID_2131821346 = 2131821346;
        public static final int ID_2131821398 = 2131821398;
        public static final int ID_2131821249 = 2131821249;
        public static final int ID_2131821300 = 2131821300;
        public static final int ID_2131821472 = 2131821472;
        public static final int ID_2131821526 = 2131821526;
        public static final int ID_2131821577 = 2131821577;
        public static final int ID_2131821630 = 2131821630;
        public static final int ID_2131821682 = 2131821682;
        public static final int ID_AFTER_2131821682;
        public static final int ID_2131821786 = 2131821786;
        public static final int ID_2131820624 = 2131820624;
        public static final int ID_2131820659 = 2131820659;
        public static final int ID_2131820725 = 2131820725;
        public static final int ID_2131820780 = 2131820780;
        public static final int ID_2131820832 = 2131820832;
        public static final int ID_2131821014 = 2131821014;
        public static final int ID_2131821054 = 2131821054;
        public static final int ID_2131821137 = 2131821137;
        public static final int ID_2131821194 = 2131821194;
        public static final int ID_2131821347 = 2131821347;
        public static final int ID_2131821399 = 2131821399;
        public static final int ID_2131821250 = 2131821250;
        public static final int ID_2131821301 = 2131821301;
        public static final int ID_2131821473 = 2131821473;
        public static final int ID_2131821527 = 2131821527;
        public static final int ID_2131821578 = 2131821578;
        public static final int ID_2131821631 = 2131821631;
        public static final int ID_2131821683 = 2131821683;
        public static final int ID_2131821735 = 2131821735;
        public static final int ID_2131821787 = 2131821787;
        public static final int ID_2131820625 = 2131820625;
        public static final int ID_2131820660 = 2131820660;
        public static final int ID_2131820726 = 2131820726;
        public static final int ID_2131820781 = 2131820781;
        public static final int ID_2131820833 = 2131820833;
        public static final int ID_2131821015 = 2131821015;
        public static final int ID_2131821055 = 2131821055;
        public static final int ID_2131821138 = 2131821138;
        public static final int ID_2131821195 = 2131821195;
        public static final int ID_2131821348 = 2131821348;
        public static final int ID_2131821400 = 2131821400;
        public static final int ID_2131821251 = 2131821251;
        public static final int ID_2131821302 = 2131821302;
        public static final int ID_2131821474 = 2131821474;
        public static final int ID_2131821528 = 2131821528;
        public static final int ID_2131821579 = 2131821579;
        public static final int ID_2131821632 = 2131821632;
        public static final int ID_2131821684 = 2131821684;
        public static final int ID_2131821739 = 2131821739;
        public static final int ID_2131821788 = 2131821788;
        public static final int ID_2131820626 = 2131820626;
        public static final int ID_2131820661 = 2131820661;
        public static final int ID_2131820727 = 2131820727;
        public static final int ID_2131820782 = 2131820782;
        public static final int ID_2131820834 = 2131820834;
        public static final int ID_2131821016 = 2131821016;
        public static final int ID_2131821056 = 2131821056;
        public static final int ID_2131821139 = 2131821139;
        public static final int ID_2131821196 = 2131821196;
        public static final int ID_2131821349 = 2131821349;
        public static final int ID_2131821401 = 2131821401;
        public static final int ID_2131821252 = 2131821252;
        public static final int ID_2131821303 = 2131821303;
        public static final int ID_2131821477 = 2131821477;
        public static final int ID_2131821529 = 2131821529;
        public static final int ID_2131821580 = 2131821580;
        public static final int ID_2131821633 = 2131821633;
        public static final int ID_2131821685 = 2131821685;
        public static final int ID_2131821740 = 2131821740;
        public static final int ID_2131821789 = 2131821789;
        public static final int ID_2131820627 = 2131820627;
        public static final int ID_2131820663 = 2131820663;
        public static final int ID_2131820728 = 2131820728;
        public static final int ID_2131820783 = 2131820783;
        public static final int ID_2131820835 = 2131820835;
        public static final int ID_2131821017 = 2131821017;
        public static final int ID_2131821057 = 2131821057;
        public static final int ID_2131821140 = 2131821140;
        public static final int ID_2131821197 = 2131821197;
        public static final int ID_2131821350 = 2131821350;
        public static final int ID_2131821402 = 2131821402;
        public static final int ID_2131821255 = 2131821255;
        public static final int ID_2131821304 = 2131821304;
        public static final int ID_2131821478 = 2131821478;
        public static final int ID_2131821530 = 2131821530;
        public static final int ID_2131821581 = 2131821581;
        public static final int ID_2131821634 = 2131821634;
        public static final int ID_2131821686 = 2131821686;
        public static final int ID_2131821736 = 2131821736;
        /**
         * This blank final sits after the entry it is named for, ID_2131821736. It is assigned at
         * class loading, and its value is not derived here from that neighbour.
         */
        public static final int ID_AFTER_2131821736;
        public static final int ID_2131820628 = 2131820628;
        public static final int ID_2131820664 = 2131820664;
        public static final int ID_2131820729 = 2131820729;
        public static final int ID_2131820784 = 2131820784;
        public static final int ID_2131820836 = 2131820836;
        public static final int ID_2131821018 = 2131821018;
        public static final int ID_2131821058 = 2131821058;
        public static final int ID_2131821141 = 2131821141;
        public static final int ID_2131821198 = 2131821198;
        public static final int ID_2131821351 = 2131821351;
        public static final int ID_2131821403 = 2131821403;
        public static final int ID_2131821253 = 2131821253;
        public static final int ID_2131821306 = 2131821306;
        public static final int ID_2131821479 = 2131821479;
        public static final int ID_2131821531 = 2131821531;
        public static final int ID_2131821582 = 2131821582;
        public static final int ID_2131821635 = 2131821635;
        public static final int ID_2131821687 = 2131821687;
        public static final int ID_2131821737 = 2131821737;
        public static final int ID_2131821791 = 2131821791;
        public static final int ID_2131820629 = 2131820629;
        public static final int ID_2131820665 = 2131820665;
        public static final int ID_2131820730 = 2131820730;
        public static final int ID_2131820785 = 2131820785;
        public static final int ID_2131820837 = 2131820837;
        public static final int ID_2131821019 = 2131821019;
        public static final int ID_2131821059 = 2131821059;
        public static final int ID_2131821142 = 2131821142;
        public static final int ID_2131821199 = 2131821199;
        public static final int ID_2131821352 = 2131821352;
        public static final int ID_2131821404 = 2131821404;
        public static final int ID_2131821254 = 2131821254;
        public static final int ID_2131821307 = 2131821307;
        public static final int ID_2131821480 = 2131821480;
        public static final int ID_2131821532 = 2131821532;
        public static final int ID_2131821583 = 2131821583;
        public static final int ID_2131821638 = 2131821638;
        public static final int ID_2131821688 = 2131821688;
        public static final int ID_2131821738 = 2131821738;
        /**
         * This blank final is assigned at class loading, like the other ID_AFTER_ entries, and
         * follows the same run-time-only rules.
         */
        public static final int ID_AFTER_2131821738;
        /**
         * The values are spread out across the type's entry range. This one is 0x7F110007, entry
         * 7, and the largest entries here reach 0x7F110521 (2131821809). Adding an entry above
         * 0xFFFF would change the type byte and no longer be a type 0x11 id.
         */
        public static final int ID_2131820551 = 2131820551;
        public static final int ID_2131820630 = 2131820630;
        public static final int ID_2131820666 = 2131820666;
        public static final int ID_2131820731 = 2131820731;
        public static final int ID_2131820786 = 2131820786;
        public static final int ID_2131820838 = 2131820838;
        public static final int ID_2131821020 = 2131821020;
        public static final int ID_2131821060 = 2131821060;
        public static final int ID_2131821143 = 2131821143;
        public static final int ID_2131821200 = 2131821200;
        public static final int ID_2131821353 = 2131821353;
        public static final int ID_2131821405 = 2131821405;
        public static final int ID_2131821256 = 2131821256;
        public static final int ID_2131821308 = 2131821308;
        public static final int ID_2131821481 = 2131821481;
        public static final int ID_AFTER_2131821481;
        public static final int ID_2131821584 = 2131821584;
        public static final int ID_2131821636 = 2131821636;
        public static final int ID_2131821689 = 2131821689;
        public static final int ID_2131821741 = 2131821741;
        public static final int ID_2131821793 = 2131821793;
        public static final int ID_2131820552 = 2131820552;
        public static final int ID_2131820631 = 2131820631;
        public static final int ID_2131820667 = 2131820667;
        public static final int ID_2131820735 = 2131820735;
        public static final int ID_2131820787 = 2131820787;
        public static final int ID_2131820839 = 2131820839;
        public static final int ID_2131821021 = 2131821021;
        public static final int ID_2131821061 = 2131821061;
        public static final int ID_2131821144 = 2131821144;
        public static final int ID_2131821201 = 2131821201;
        public static final int ID_2131821354 = 2131821354;
        public static final int ID_2131821406 = 2131821406;
        public static final int ID_2131821257 = 2131821257;
        public static final int ID_2131821316 = 2131821316;
        public static final int ID_2131821482 = 2131821482;
        public static final int ID_AFTER_2131821482;
        public static final int ID_2131821585 = 2131821585;
        public static final int ID_2131821637 = 2131821637;
        public static final int ID_2131821690 = 2131821690;
        public static final int ID_2131821742 = 2131821742;
        public static final int ID_2131821794 = 2131821794;
        public static final int ID_2131820563 = 2131820563;
        public static final int ID_2131820632 = 2131820632;
        public static final int ID_2131820668 = 2131820668;
        public static final int ID_2131820736 = 2131820736;
        public static final int ID_2131820788 = 2131820788;
        public static final int ID_2131820840 = 2131820840;
        public static final int ID_2131821022 = 2131821022;
        public static final int ID_2131821062 = 2131821062;
        public static final int ID_2131821145 = 2131821145;
        public static final int ID_2131821202 = 2131821202;
        public static final int ID_2131821355 = 2131821355;
        public static final int ID_2131821407 = 2131821407;
        public static final int ID_2131821258 = 2131821258;
        public static final int ID_2131821309 = 2131821309;
        public static final int ID_2131821483 = 2131821483;
        public static final int ID_AFTER_2131821483;
        public static final int ID_2131821586 = 2131821586;
        public static final int ID_2131821639 = 2131821639;
        public static final int ID_2131821691 = 2131821691;
        public static final int ID_2131821743 = 2131821743;
        public static final int ID_2131821795 = 2131821795;
        public static final int ID_2131820568 = 2131820568;
        public static final int ID_2131820633 = 2131820633;
        public static final int ID_2131820669 = 2131820669;
        public static final int ID_2131820737 = 2131820737;
        public static final int ID_2131820789 = 2131820789;
        public static final int ID_2131820841 = 2131820841;
        public static final int ID_2131821028 = 2131821028;
        public static final int ID_2131821063 = 2131821063;
        public static final int ID_2131821146 = 2131821146;
        public static final int ID_2131821203 = 2131821203;
        public static final int ID_2131821356 = 2131821356;
        public static final int ID_2131821408 = 2131821408;
        public static final int ID_2131821259 = 2131821259;
        public static final int ID_2131821310 = 2131821310;
        public static final int ID_2131821484 = 2131821484;
        public static final int ID_AFTER_2131821484;
        public static final int ID_2131821588 = 2131821588;
        public static final int ID_2131821640 = 2131821640;
        /**
         * There are two blank finals in a short stretch: this one and ID_AFTER_2131821641 a few
         * lines down. Both are assigned separately at class loading, so neither can be assumed
         * adjacent to or distinct from its neighbour without checking the assigned values.
         */
        public static final int ID_AFTER_2131821640;
        public static final int ID_2131821744 = 2131821744;
        public static final int ID_2131821796 = 2131821796;
        public static final int ID_2131820569 = 2131820569;
        public static final int ID_2131820634 = 2131820634;
        public static final int ID_2131820670 = 2131820670;
        public static final int ID_2131820738 = 2131820738;
        public static final int ID_2131820790 = 2131820790;
        public static final int ID_2131820842 = 2131820842;
        public static final int ID_2131821023 = 2131821023;
        public static final int ID_2131821064 = 2131821064;
        public static final int ID_2131821147 = 2131821147;
        public static final int ID_2131821204 = 2131821204;
        public static final int ID_2131821357 = 2131821357;
        public static final int ID_2131821409 = 2131821409;
        public static final int ID_2131821260 = 2131821260;
        public static final int ID_2131821311 = 2131821311;
        public static final int ID_2131821485 = 2131821485;
        public static final int ID_AFTER_2131821485;
        public static final int ID_2131821589 = 2131821589;
        public static final int ID_2131821641 = 2131821641;
        public static final int ID_AFTER_2131821641;
        public static final int ID_2131821745 = 2131821745;
        public static final int ID_2131821797 = 2131821797;
        public static final int ID_2131820570 = 2131820570;
        public static final int ID_2131820635 = 2131820635;
        public static final int ID_2131820671 = 2131820671;
        public static final int ID_2131820739 = 2131820739;
        public static final int ID_2131820791 = 2131820791;
        public static final int ID_2131820843 = 2131820843;
        public static final int ID_2131821024 = 2131821024;
        public static final int ID_2131821065 = 2131821065;
        public static final int ID_2131821148 = 2131821148;
        public static final int ID_2131821205 = 2131821205;
        public static final int ID_2131821358 = 2131821358;
        public static final int ID_2131821410 = 2131821410;
        /**
         * This blank final is named for ID_2131821410. It is followed by 2131821312, so the
         * literals around a blank entry are not in increasing order either.
         */
        public static final int ID_AFTER_2131821410;
        public static final int ID_2131821312 = 2131821312;
        public static final int ID_2131821486 = 2131821486;
        public static final int ID_AFTER_2131821486;
        public static final int ID_2131821590 = 2131821590;
        public static final int ID_2131821642 = 2131821642;
        public static final int ID_2131821694 = 2131821694;
        public static final int ID_2131821746 = 2131821746;
        public static final int ID_2131821798 = 2131821798;
        public static final int ID_2131820571 = 2131820571;
        public static final int ID_2131820636 = 2131820636;
        public static final int ID_2131820672 = 2131820672;
        public static final int ID_2131820740 = 2131820740;
        public static final int ID_2131820792 = 2131820792;
        public static final int ID_2131820844 = 2131820844;
        public static final int ID_2131821025 = 2131821025;
        public static final int ID_2131821066 = 2131821066;
        public static final int ID_2131821149 = 2131821149;
        public static final int ID_2131821206 = 2131821206;
        public static final int ID_2131821359 = 2131821359;
        public static final int ID_2131821411 = 2131821411;
        public static final int ID_2131821262 = 2131821262;
        public static final int ID_2131821313 = 2131821313;
        public static final int ID_2131821487 = 2131821487;
        public static final int ID_AFTER_2131821487;
        public static final int ID_2131821591 = 2131821591;
        public static final int ID_2131821643 = 2131821643;
        public static final int ID_2131821695 = 2131821695;
        public static final int ID_2131821747 = 2131821747;
        public static final int ID_2131821799 = 2131821799;
        public static final int ID_2131820572 = 2131820572;
        public static final int ID_2131820637 = 2131820637;
        public static final int ID_2131820677 = 2131820677;
        public static final int ID_2131820741 = 2131820741;
        public static final int ID_2131820793 = 2131820793;
        public static final int ID_2131820845 = 2131820845;
        public static final int ID_2131821026 = 2131821026;
        public static final int ID_2131821067 = 2131821067;
        public static final int ID_2131821150 = 2131821150;
        public static final int ID_2131821207 = 2131821207;
        public static final int ID_2131821360 = 2131821360;
        public static final int ID_2131821412 = 2131821412;
        public static final int ID_2131821263 = 2131821263;
        public static final int ID_2131821314 = 2131821314;
        public static final int ID_2131821488 = 2131821488;
        public static final int ID_2131821540 = 2131821540;
        public static final int ID_2131821592 = 2131821592;
        public static final int ID_2131821644 = 2131821644;
        public static final int ID_2131821696 = 2131821696;
        public static final int ID_2131821748 = 2131821748;
        public static final int ID_AFTER_2131821748;
        public static final int ID_2131820586 = 2131820586;
        public static final int ID_2131820638 = 2131820638;
        public static final int ID_2131820673 = 2131820673;
        public static final int ID_2131820742 = 2131820742;
        public static final int ID_2131820794 = 2131820794;
        public static final int ID_2131820846 = 2131820846;
        public static final int ID_2131821027 = 2131821027;
        public static final int ID_2131821068 = 2131821068;
        public static final int ID_2131821151 = 2131821151;
        public static final int ID_2131821208 = 2131821208;
        public static final int ID_2131821361 = 2131821361;
        public static final int ID_2131821413 = 2131821413;
        public static final int ID_2131821264 = 2131821264;
        public static final int ID_2131821315 = 2131821315;
        public static final int ID_2131821489 = 2131821489;
        public static final int ID_AFTER_2131821489;
        public static final int ID_2131821593 = 2131821593;
        public static final int ID_2131821645 = 2131821645;
        public static final int ID_2131821697 = 2131821697;
        public static final int ID_2131821749 = 2131821749;
        public static final int ID_2131821801 = 2131821801;
        public static final int ID_2131820587 = 2131820587;
        public static final int ID_2131820639 = 2131820639;
        public static final int ID_2131820674 = 2131820674;
        public static final int ID_2131820743 = 2131820743;
        public static final int ID_2131820795 = 2131820795;
        /**
         * This blank final is named for a much lower id (0x7F11031B, entry 795) than most
         * ID_AFTER_ fields. Like the others, it is assigned at class loading and is not a
         * compile-time constant.
         */
        public static final int ID_AFTER_2131820795;
        public static final int ID_2131821029 = 2131821029;
        public static final int ID_2131821104 = 2131821104;
        public static final int ID_2131821152 = 2131821152;
        public static final int ID_2131821209 = 2131821209;
        public static final int ID_2131821362 = 2131821362;
        public static final int ID_2131821414 = 2131821414;
        public static final int ID_2131821265 = 2131821265;
        public static final int ID_2131821317 = 2131821317;
        public static final int ID_2131821490 = 2131821490;
        public static final int ID_AFTER_2131821490;
        public static final int ID_2131821594 = 2131821594;
        public static final int ID_2131821646 = 2131821646;
        public static final int ID_2131821698 = 2131821698;
        public static final int ID_2131821750 = 2131821750;
        public static final int ID_2131821802 = 2131821802;
        public static final int ID_2131820588 = 2131820588;
        public static final int ID_2131820640 = 2131820640;
        public static final int ID_2131820675 = 2131820675;
        public static final int ID_2131820744 = 2131820744;
        public static final int ID_2131820796 = 2131820796;
        public static final int ID_2131820860 = 2131820860;
        public static final int ID_2131821030 = 2131821030;
        public static final int ID_2131821105 = 2131821105;
        public static final int ID_2131821153 = 2131821153;
        public static final int ID_2131821210 = 2131821210;
        public static final int ID_2131821363 = 2131821363;
        public static final int ID_2131821415 = 2131821415;
        public static final int ID_2131821266 = 2131821266;
        public static final int ID_2131821318 = 2131821318;
        public static final int ID_2131821491 = 2131821491;
        public static final int ID_AFTER_2131821491;
        public static final int ID_2131821595 = 2131821595;
        public static final int ID_2131821647 = 2131821647;
        public static final int ID_2131821699 = 2131821699;
        public static final int ID_2131821751 = 2131821751;
        public static final int ID_2131821803 = 2131821803;
        public static final int ID_2131820589 = 2131820589;
        public static final int ID_2131820641 = 2131820641;
        public static final int ID_2131820676 = 2131820676;
        public static final int ID_2131820745 = 2131820745;
        public static final int ID_2131820797 = 2131820797;
        public static final int ID_2131820861 = 2131820861;
        public static final int ID_2131821069 = 2131821069;
        public static final int ID_2131821106 = 2131821106;
        public static final int ID_2131821154 = 2131821154;
        public static final int ID_2131821211 = 2131821211;
        public static final int ID_2131821364 = 2131821364;
        public static final int ID_2131821416 = 2131821416;
        public static final int ID_2131821269 = 2131821269;
        public static final int ID_2131821319 = 2131821319;
        public static final int ID_2131821492 = 2131821492;
        public static final int ID_2131821544 = 2131821544;
        public static final int ID_2131821596 = 2131821596;
        public static final int ID_2131821648 = 2131821648;
        public static final int ID_2131821700 = 2131821700;
        public static final int ID_2131821752 = 2131821752;
        public static final int ID_AFTER_2131821752;
        public static final int ID_2131820590 = 2131820590;
        public static final int ID_2131820642 = 2131820642;
        public static final int ID_2131820678 = 2131820678;
        public static final int ID_2131820746 = 2131820746;
        public static final int ID_2131820798 = 2131820798;
        public static final int ID_2131820907 = 2131820907;
        public static final int ID_2131821070 = 2131821070;
        public static final int ID_2131821107 = 2131821107;
        public static final int ID_2131821155 = 2131821155;
        public static final int ID_2131821212 = 2131821212;
        public static final int ID_2131821365 = 2131821365;
        public static final int ID_2131821417 = 2131821417;
        public static final int ID_2131821267 = 2131821267;
        public static final int ID_2131821320 = 2131821320;
        public static final int ID_2131821493 = 2131821493;
        public static final int ID_2131821545 = 2131821545;
        public static final int ID_2131821597 = 2131821597;
        public static final int ID_2131821649 = 2131821649;
        public static final int ID_AFTER_2131821649;
        public static final int ID_2131821753 = 2131821753;
        public static final int ID_2131821809 = 2131821809;
        public static final int ID_2131820591 = 2131820591;
        public static final int ID_2131820643 = 2131820643;
        public static final int ID_2131820679 = 2131820679;
        public static final int ID_2131820747 = 2131820747;
        public static final int ID_2131820799 = 2131820799;
        public static final int ID_2131820938 = 2131820938;
        public static final int ID_2131821071 = 2131821071;
        public static final int ID_2131821108 = 2131821108;
        public static final int ID_2131821156 = 2131821156;
        /**
         * This blank final is named for ID_2131821156 and is assigned once at class loading. Any
         * code needing a constant value must use a literal-initialized field instead.
         */
        public static final int ID_AFTER_2131821156;
        public static final int ID_2131821366 = 2131821366;
        public static final int ID_2131821418 = 2131821418;
        public static final int ID_2131821268 = 2131821268;
        public static final int ID_2131821321 = 2131821321;
        public static final int ID_2131821494 = 2131821494;
        public static final int ID_2131821546 = 2131821546;
        public static final int ID_2131821598 = 2131821598;
        public static final int ID_2131821650 = 2131821650;
        public static final int ID_2131821702 = 2131821702;
        public static final int ID_2131821756 = 2131821756;
        public static final int ID_2131820593 = 2131820593;
        public static final int ID_2131820644 = 2131820644;
        public static final int ID_2131820680 = 2131820680;
        public static final int ID_2131820752 = 2131820752;
        public static final int ID_2131820800 = 2131820800;
        public static final int ID_2131820939 = 2131820939;
        public static final int ID_2131821072 = 2131821072;
        public static final int ID_2131821109 = 2131821109;
        public static final int ID_2131821157 = 2131821157;
        public static final int ID_2131821214 = 2131821214;
        public static final int ID_2131821367 = 2131821367;
        public static final int ID_2131821419 = 2131821419;
        public static final int ID_2131821270 = 2131821270;
        public static final int ID_2131821322 = 2131821322;
        public static final int ID_2131821495 = 2131821495;
        public static final int ID_2131821547 = 2131821547;
        public static final int ID_2131821599 = 2131821599;
        public static final int ID_2131821651 = 2131821651;
        public static final int ID_2131821703 = 2131821703;
        public static final int ID_2131821754 = 2131821754;
        public static final int ID_2131820592 = 2131820592;
        public static final int ID_2131820645 = 2131820645;
        public static final int ID_2131820681 = 2131820681;
        public static final int ID_2131820748 = 2131820748;
        public static final int ID_2131820801 = 2131820801;
        public static final int ID_2131820940 = 2131820940;
        public static final int ID_2131821073 = 2131821073;
        public static final int ID_2131821098 = 2131821098;
        public static final int ID_2131821158 = 2131821158;
        public static final int ID_2131821215 = 2131821215;
        public static final int ID_2131821368 = 2131821368;
        public static final int ID_2131821420 = 2131821420;
        public static final int ID_2131821271 = 2131821271;
        public static final int ID_2131821323 = 2131821323;
        public static final int ID_2131821496 = 2131821496;
        public static final int ID_2131821548 = 2131821548;
        public static final int ID_2131821600 = 2131821600;
        public static final int ID_2131821652 = 2131821652;
        public static final int ID_2131821704 = 2131821704;
        public static final int ID_2131821755 = 2131821755;
        public static final int ID_2131820594 = 2131820594;
        public static final int ID_2131820646 = 2131820646;
        public static final int ID_2131820682 = 2131820682;
        public static final int ID_2131820749 = 2131820749;
        public static final int ID_2131820802 = 2131820802;
        public static final int ID_2131820941 = 2131820941;
        public static final int ID_2131821074 = 2131821074;
        public static final int ID_2131821099 = 2131821099;
        public static final int ID_2131821159 = 2131821159;
        public static final int ID_2131821216 = 2131821216;
        public static final int ID_2131821369 = 2131821369;
        public static final int ID_2131821421 = 2131821421;
        public static final int ID_2131821272 = 2131821272;
        /**
         * Entries near the end still share the 0x7F11 prefix. For example, 2131821331 is
         * 0x7F110313, entry 787. Duplicate values would make two names refer to one resource, so
         * keep each literal unique when adding entries.
         */
        public static final int ID_2131821331 = 2131821331;
        public static final int ID_2131821497 = 2131821497;
        public static final int ID_2131821549 = 2131821549;
        public static final int ID_2131821601 = 2131821601;
        public static final int ID_2131821653 = 2131821653;
    }
}
