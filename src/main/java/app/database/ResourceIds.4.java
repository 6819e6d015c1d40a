package app.database;

/**
 * Resource id constants.
 */
public final class ResourceIds {

    /**
     * Resource ids, each named after its value. Part of them are set in the static initializer.
     */
    public static final class IdConstants {
        /**
         * The name is the value in hexadecimal. For example, 0x7F070006 is 2131165190, which is
         * 0x7F070000 (2131165184) plus 6. Any new or edited entry must keep the name and the value
         * in step, because the name is the only readable key a caller has.
         */
        public static final int ID_7F070006 = 2131165190;
        public static final int ID_7F070007 = 2131165191;
        public static final int ID_7F070008 = 2131165192;
        public static final int ID_7F070009 = 2131165193;
        public static final int ID_7F07000A = 2131165194;
        public static final int ID_7F07000B = 2131165195;
        public static final int ID_7F07000C = 2131165196;
        public static final int ID_7F07000D = 2131165197;
        public static final int ID_7F07000E = 2131165198;
        public static final int ID_7F07000F = 2131165199;
        public static final int ID_7F070010 = 2131165200;
        public static final int ID_7F070011 = 2131165201;
        public static final int ID_7F070012 = 2131165202;
        public static final int ID_7F070013 = 2131165203;
        public static final int ID_7F070014 = 2131165204;
        public static final int ID_7F070015 = 2131165205;
        public static final int ID_7F070016 = 2131165206;
        public static final int ID_7F070017 = 2131165207;
        public static final int ID_7F070018 = 2131165208;
        public static final int ID_7F070019 = 2131165209;
        public static final int ID_7F07001A = 2131165210;
        public static final int ID_7F07001B = 2131165211;
        public static final int ID_7F07001C = 2131165212;
        public static final int ID_7F07001D = 2131165213;
        public static final int ID_7F07001E = 2131165214;
        public static final int ID_7F07001F = 2131165215;
        /**
         * The names jump from 0x7F07001F to 0x7F070024 and the values jump by the same 5. Values
         * 2131165216 to 2131165219 have no field here, so no id in this class uses them.
         */
        public static final int ID_7F070024 = 2131165220;
        public static final int ID_7F070025 = 2131165221;
        public static final int ID_7F070026 = 2131165222;
        public static final int ID_7F070027 = 2131165223;
        public static final int ID_7F070028 = 2131165224;
        public static final int ID_7F070029 = 2131165225;
        public static final int ID_7F07002A = 2131165226;
        public static final int ID_7F07002B = 2131165227;
        public static final int ID_7F07002C = 2131165228;
        public static final int ID_7F07002D = 2131165229;
        public static final int ID_7F07002E = 2131165230;
        public static final int ID_7F07002F = 2131165231;
        public static final int ID_7F070030 = 2131165232;
        public static final int ID_7F070031 = 2131165233;
        public static final int ID_7F070032 = 2131165234;
        public static final int ID_7F070033 = 2131165235;
        public static final int ID_7F070034 = 2131165236;
        public static final int ID_7F070035 = 2131165237;
        public static final int ID_7F070036 = 2131165238;
        public static final int ID_7F070037 = 2131165239;
        public static final int ID_7F070038 = 2131165240;
        public static final int ID_7F070039 = 2131165241;
        public static final int ID_7F07003A = 2131165242;
        public static final int ID_7F07003B = 2131165243;
        public static final int ID_7F07003C = 2131165244;
        public static final int ID_7F07003D = 2131165245;
        public static final int ID_7F07003E = 2131165246;
        public static final int ID_7F07003F = 2131165247;
        public static final int ID_7F070040 = 2131165248;
        /**
         * A gap from 0x7F070040 to 0x7F070044. The values skip 2131165249 to 2131165251 in step
         * with the names.
         */
        public static final int ID_7F070044 = 2131165252;
        public static final int ID_7F070045 = 2131165253;
        public static final int ID_7F070046 = 2131165254;
        public static final int ID_7F070047 = 2131165255;
        public static final int ID_7F070048 = 2131165256;
        public static final int ID_7F070049 = 2131165257;
        public static final int ID_7F07004A = 2131165258;
        public static final int ID_7F07004B = 2131165259;
        public static final int ID_7F07004C = 2131165260;
        public static final int ID_7F07004D = 2131165261;
        public static final int ID_7F07004E = 2131165262;
        public static final int ID_7F07004F = 2131165263;
        public static final int ID_7F070050 = 2131165264;
        public static final int ID_7F070051 = 2131165265;
        public static final int ID_7F070052 = 2131165266;
        public static final int ID_7F070053 = 2131165267;
        public static final int ID_7F070054 = 2131165268;
        public static final int ID_7F070055 = 2131165269;
        public static final int ID_7F070056 = 2131165270;
        /**
         * A gap from 0x7F070056 to 0x7F070085. The value moves from 2131165270 to 2131165317,
         * which is 47 more, the same as the hexadecimal step.
         */
        public static final int ID_7F070085 = 2131165317;
        public static final int ID_7F070086 = 2131165318;
        /**
         * A gap from 0x7F070086 to 0x7F070090. The value moves up by 10 in step.
         */
        public static final int ID_7F070090 = 2131165328;
        public static final int ID_7F070091 = 2131165329;
        public static final int ID_7F070092 = 2131165330;
        public static final int ID_7F070093 = 2131165331;
        public static final int ID_7F070094 = 2131165332;
        public static final int ID_7F070095 = 2131165333;
        public static final int ID_7F070096 = 2131165334;
        /**
         * The names go 0x7F0700AE, then 0x7F0700B1, then 0x7F0700BE, so two gaps follow one
         * another. Each value still equals 0x7F070000 plus its low hexadecimal digits.
         */
        public static final int ID_7F0700AE = 2131165358;
        public static final int ID_7F0700B1 = 2131165361;
        /**
         * A blank final: the static initializer sets its value, not this line. It is not a
         * compile-time constant, so callers read it when the class initializes instead of holding
         * a copied value. It cannot be used as a switch case label or an annotation argument the
         * way the initialized fields can.
         */
        public static final int ID_7F0700BE;
        public static final int ID_7F0700BF;
        public static final int ID_7F0700C0;
        /**
         * Initialized fields and blank finals are mixed in one ascending run. Whether an id is set
         * here or in the static block changes how callers see it, but never its value.
         */
        public static final int ID_7F0700C1 = 2131165377;
        public static final int ID_7F0700C2 = 2131165378;
        public static final int ID_7F0700C3 = 2131165379;
        public static final int ID_7F0700C4 = 2131165380;
        public static final int ID_7F0700C5;
        public static final int ID_7F0700C6;
        public static final int ID_7F0700C7 = 2131165383;
        public static final int ID_7F0700C8;
        public static final int ID_7F0700C9;
        public static final int ID_7F0700CA = 2131165386;
        public static final int ID_7F0700CB = 2131165387;
        public static final int ID_7F0700CC = 2131165388;
        public static final int ID_7F0700CD;
        public static final int ID_7F0700CE = 2131165390;
        public static final int ID_7F0700CF = 2131165391;
        public static final int ID_7F0700D0 = 2131165392;
        public static final int ID_7F0700D1;
        public static final int ID_7F0700D2;
        public static final int ID_7F0700D3 = 2131165395;
        public static final int ID_7F0700D4 = 2131165396;
        public static final int ID_7F0700D5 = 2131165397;
        public static final int ID_7F0700D6 = 2131165398;
        public static final int ID_7F0700D7;
        public static final int ID_7F0700D8 = 2131165400;
        public static final int ID_7F0700D9 = 2131165401;
        public static final int ID_7F0700DA = 2131165402;
        public static final int ID_7F0700DB = 2131165403;
        public static final int ID_7F0700DC = 2131165404;
        public static final int ID_7F0700DD;
        public static final int ID_7F0700DE = 2131165406;
        public static final int ID_7F0700DF = 2131165407;
        public static final int ID_7F0700E0 = 2131165408;
        public static final int ID_7F0700E1 = 2131165409;
        public static final int ID_7F0700E2 = 2131165410;
        public static final int ID_7F0700E6;
        public static final int ID_7F0700E7;
        public static final int ID_7F0700E8 = 2131165416;
        public static final int ID_7F0700E9 = 2131165417;
        public static final int ID_7F0700EA;
        public static final int ID_7F0700EB = 2131165419;
        public static final int ID_7F0700EC;
        public static final int ID_7F0700ED;
        public static final int ID_7F0700EE = 2131165422;
        public static final int ID_7F0700EF = 2131165423;
        /**
         * A gap from 0x7F0700EF to 0x7F070102. The value jumps by 19 to match.
         */
        public static final int ID_7F070102 = 2131165442;
        public static final int ID_7F070103 = 2131165443;
        public static final int ID_7F070104 = 2131165444;
        /**
         * A gap from 0x7F070104 to 0x7F07010C. The value jumps by 8 to match.
         */
        public static final int ID_7F07010C = 2131165452;
        public static final int ID_7F07010D = 2131165453;
        public static final int ID_7F07010E = 2131165454;
        public static final int ID_7F07010F = 2131165455;
        public static final int ID_7F070110 = 2131165456;
        public static final int ID_7F070111 = 2131165457;
        public static final int ID_7F070112 = 2131165458;
        /**
         * A gap from 0x7F070112 to 0x7F070131. The value jumps from 2131165458 to 2131165489,
         * which is 31 more.
         */
        public static final int ID_7F070131 = 2131165489;
        public static final int ID_7F070132 = 2131165490;
        public static final int ID_7F070133 = 2131165491;
        /**
         * A gap from 0x7F070133 to 0x7F070136. Values 2131165492 and 2131165493 have no field.
         */
        public static final int ID_7F070136 = 2131165494;
        public static final int ID_7F070137 = 2131165495;
        public static final int ID_7F070138 = 2131165496;
        public static final int ID_7F070139 = 2131165497;
        public static final int ID_7F07013A = 2131165498;
        public static final int ID_7F07013B = 2131165499;
        public static final int ID_7F07013C = 2131165500;
        public static final int ID_7F07013D = 2131165501;
        public static final int ID_7F07013E = 2131165502;
        public static final int ID_7F07013F = 2131165503;
        public static final int ID_7F070140 = 2131165504;
        public static final int ID_7F070141 = 2131165505;
        public static final int ID_7F070142 = 2131165506;
        public static final int ID_7F070143 = 2131165507;
        public static final int ID_7F070144 = 2131165508;
        public static final int ID_7F070145 = 2131165509;
        public static final int ID_7F070146 = 2131165510;
        public static final int ID_7F070147 = 2131165511;
        public static final int ID_7F070148 = 2131165512;
        public static final int ID_7F070149 = 2131165513;
        public static final int ID_7F07014A = 2131165514;
        public static final int ID_7F07014B = 2131165515;
        public static final int ID_7F07014C = 2131165516;
        public static final int ID_7F07014D = 2131165517;
        public static final int ID_7F07014E = 2131165518;
        public static final int ID_7F07014F = 2131165519;
        /**
         * A gap from 0x7F07014F to 0x7F070154. Values 2131165520 to 2131165523 have no field.
         */
        public static final int ID_7F070154 = 2131165524;
        public static final int ID_7F070155 = 2131165525;
        public static final int ID_7F070156 = 2131165526;
        public static final int ID_7F070157 = 2131165527;
        public static final int ID_7F070158 = 2131165528;
        public static final int ID_7F070159 = 2131165529;
        public static final int ID_7F07015A = 2131165530;
        public static final int ID_7F07015B = 2131165531;
        public static final int ID_7F07015C = 2131165532;
        public static final int ID_7F07015D = 2131165533;
        public static final int ID_7F07015E = 2131165534;
        public static final int ID_7F07015F = 2131165535;
        public static final int ID_7F070160 = 2131165536;
        public static final int ID_7F070161 = 2131165537;
        public static final int ID_7F070162 = 2131165538;
        public static final int ID_7F070163 = 2131165539;
        public static final int ID_7F070164 = 2131165540;
        public static final int ID_7F070165 = 2131165541;
        public static final int ID_7F070166 = 2131165542;
        public static final int ID_7F070167 = 2131165543;
        public static final int ID_7F070168 = 2131165544;
        public static final int ID_7F070169 = 2131165545;
        public static final int ID_7F07016A = 2131165546;
        public static final int ID_7F07016B = 2131165547;
        public static final int ID_7F07016C = 2131165548;
        public static final int ID_7F07016D = 2131165549;
        public static final int ID_7F07016E = 2131165550;
        public static final int ID_7F07016F = 2131165551;
        public static final int ID_7F070170 = 2131165552;
        public static final int ID_7F070171 = 2131165553;
        public static final int ID_7F070172 = 2131165554;
        public static final int ID_7F070173 = 2131165555;
        public static final int ID_7F070174 = 2131165556;
        public static final int ID_7F070175 = 2131165557;
        public static final int ID_7F070176 = 2131165558;
        public static final int ID_7F070177 = 2131165559;
        public static final int ID_7F070178 = 2131165560;
        public static final int ID_7F070179 = 2131165561;
        public static final int ID_7F07017A = 2131165562;
        public static final int ID_7F07017B = 2131165563;
        public static final int ID_7F07017C = 2131165564;
        public static final int ID_7F07017D = 2131165565;
        public static final int ID_7F07017E = 2131165566;
        public static final int ID_7F07017F = 2131165567;
        public static final int ID_7F070180 = 2131165568;
        public static final int ID_7F070181 = 2131165569;
        public static final int ID_7F070182 = 2131165570;
        public static final int ID_7F070183 = 2131165571;
        /**
         * A gap from 0x7F070183 to 0x7F070188. Values 2131165572 to 2131165575 have no field.
         */
        public static final int ID_7F070188 = 2131165576;
        public static final int ID_7F070189 = 2131165577;
        public static final int ID_7F07018A = 2131165578;
        public static final int ID_7F07018B = 2131165579;
        public static final int ID_7F07018C = 2131165580;
        public static final int ID_7F07018D = 2131165581;
        public static final int ID_7F07018E = 2131165582;
        public static final int ID_7F07018F = 2131165583;
        public static final int ID_7F070190 = 2131165584;
        public static final int ID_7F070191 = 2131165585;
        public static final int ID_7F070192 = 2131165586;
        public static final int ID_7F070193 = 2131165587;
        public static final int ID_7F070194 = 2131165588;
        public static final int ID_7F070195 = 2131165589;
        public static final int ID_7F070196 = 2131165590;
        public static final int ID_7F070197 = 2131165591;
        public static final int ID_7F070198 = 2131165592;
        public static final int ID_7F070199 = 2131165593;
        public static final int ID_7F07019A = 2131165594;
        public static final int ID_7F07019B = 2131165595;
        public static final int ID_7F07019C = 2131165596;
        public static final int ID_7F07019D = 2131165597;
        public static final int ID_7F07019E = 2131165598;
        public static final int ID_7F07019F = 2131165599;
        public static final int ID_7F0701A0 = 2131165600;
        public static final int ID_7F0701A1 = 2131165601;
        public static final int ID_7F0701A2 = 2131165602;
        public static final int ID_7F0701A3 = 2131165603;
        public static final int ID_7F0701A4 = 2131165604;
        /**
         * This run of six blank finals, 0x7F0701A5 to 0x7F0701AA, gets 2131165605 to 2131165610 in
         * the static block. That keeps the sequence unbroken between 0x7F0701A4 and 0x7F0701AB.
         */
        public static final int ID_7F0701A5;
        public static final int ID_7F0701A6;
        public static final int ID_7F0701A7;
        public static final int ID_7F0701A8;
        public static final int ID_7F0701A9;
        public static final int ID_7F0701AA;
        public static final int ID_7F0701AB = 2131165611;
        public static final int ID_7F0701AC = 2131165612;
        public static final int ID_7F0701AD = 2131165613;
        public static final int ID_7F0701AE = 2131165614;
        public static final int ID_7F0701AF = 2131165615;
        public static final int ID_7F0701B0 = 2131165616;
        public static final int ID_7F0701B1 = 2131165617;
        public static final int ID_7F0701B2 = 2131165618;
        public static final int ID_7F0701B3 = 2131165619;
        public static final int ID_7F0701B4 = 2131165620;
        public static final int ID_7F0701B5 = 2131165621;
        public static final int ID_7F0701B6 = 2131165622;
        public static final int ID_7F0701B7 = 2131165623;
        /**
         * A gap from 0x7F0701B7 to 0x7F0701BB. Values 2131165624 to 2131165626 have no field.
         */
        public static final int ID_7F0701BB = 2131165627;
        public static final int ID_7F0701BC = 2131165628;
        public static final int ID_7F0701BD = 2131165629;
        public static final int ID_7F0701BE = 2131165630;
        public static final int ID_7F0701BF = 2131165631;
        public static final int ID_7F0701C0 = 2131165632;
        public static final int ID_7F0701C1 = 2131165633;
        public static final int ID_7F0701C2 = 2131165634;
        public static final int ID_7F0701C3 = 2131165635;
        public static final int ID_7F0701C4 = 2131165636;
        public static final int ID_7F0701C5 = 2131165637;
        public static final int ID_7F0701C6 = 2131165638;
        public static final int ID_7F0701C7 = 2131165639;
        public static final int ID_7F0701C8 = 2131165640;
        public static final int ID_7F0701C9 = 2131165641;
        public static final int ID_7F0701CA = 2131165642;
        public static final int ID_7F0701CB = 2131165643;
        public static final int ID_7F0701CC = 2131165644;
        public static final int ID_7F0701CD = 2131165645;
        public static final int ID_7F0701CE = 2131165646;
        public static final int ID_7F0701CF = 2131165647;
        public static final int ID_7F0701D0 = 2131165648;
        public static final int ID_7F0701D1 = 2131165649;
        public static final int ID_7F0701D2 = 2131165650;
        public static final int ID_7F0701D3 = 2131165651;
        public static final int ID_7F0701D4 = 2131165652;
        /**
         * A gap from 0x7F0701D4 to 0x7F0701DA. Values 2131165653 to 2131165657 have no field.
         */
        public static final int ID_7F0701DA = 2131165658;
        public static final int ID_7F0701DB = 2131165659;
        public static final int ID_7F0701DC = 2131165660;
        public static final int ID_7F0701DD;
        public static final int ID_7F0701DE;
        public static final int ID_7F0701DF;
        public static final int ID_7F0701E0 = 2131165664;
        public static final int ID_7F0701E1 = 2131165665;
        public static final int ID_7F0701E2 = 2131165666;
        public static final int ID_7F0701E3 = 2131165667;
        public static final int ID_7F0701E4 = 2131165668;
        public static final int ID_7F0701E5;
        public static final int ID_7F0701E6 = 2131165670;
        public static final int ID_7F0701E7 = 2131165671;
        public static final int ID_7F0701E8 = 2131165672;
        public static final int ID_7F0701E9;
        public static final int ID_7F0701EA = 2131165674;
        public static final int ID_7F0701EB = 2131165675;
        public static final int ID_7F0701EC = 2131165676;
        public static final int ID_7F0701ED = 2131165677;
        /**
         * Ten blank finals run in a row, 0x7F0701EE to 0x7F0701F7. The static block gives them
         * 2131165678 to 2131165687 in order.
         */
        public static final int ID_7F0701EE;
        public static final int ID_7F0701EF;
        public static final int ID_7F0701F0;
        public static final int ID_7F0701F1;
        public static final int ID_7F0701F2;
        public static final int ID_7F0701F3;
        public static final int ID_7F0701F4;
        public static final int ID_7F0701F5;
        public static final int ID_7F0701F6;
        public static final int ID_7F0701F7;
        public static final int ID_7F0701F8 = 2131165688;
        public static final int ID_7F0701F9 = 2131165689;
        public static final int ID_7F0701FA = 2131165690;
        public static final int ID_7F0701FB = 2131165691;
        public static final int ID_7F0701FC = 2131165692;
        public static final int ID_7F0701FD = 2131165693;
        public static final int ID_7F0701FE = 2131165694;
        public static final int ID_7F0701FF;
        public static final int ID_7F070200;
        public static final int ID_7F070201 = 2131165697;
        /**
         * A gap from 0x7F070201 to 0x7F070212. Values 2131165698 to 2131165713 have no field. From
         * here initialized fields and blank finals alternate closely.
         */
        public static final int ID_7F070212;
        public static final int ID_7F070213;
        public static final int ID_7F070214;
        public static final int ID_7F070215;
        public static final int ID_7F070216 = 2131165718;
        public static final int ID_7F070217;
        public static final int ID_7F070218;
        public static final int ID_7F070219;
        public static final int ID_7F07021A;
        public static final int ID_7F07021B = 2131165723;
        public static final int ID_7F07021C;
        public static final int ID_7F07021D;
        public static final int ID_7F07021E;
        public static final int ID_7F07021F;
        public static final int ID_7F070220;
        public static final int ID_7F070221 = 2131165729;
        public static final int ID_7F070222 = 2131165730;
        public static final int ID_7F070223 = 2131165731;
        public static final int ID_7F070224 = 2131165732;
        public static final int ID_7F070225 = 2131165733;
        public static final int ID_7F070226 = 2131165734;
        public static final int ID_7F070227 = 2131165735;
        public static final int ID_7F070228 = 2131165736;
        public static final int ID_7F070229 = 2131165737;
        public static final int ID_7F07022A = 2131165738;
        public static final int ID_7F07022B = 2131165739;
        public static final int ID_7F07022C = 2131165740;
        public static final int ID_7F07022D = 2131165741;
        public static final int ID_7F07022E = 2131165742;
        public static final int ID_7F07022F = 2131165743;
        public static final int ID_7F070230 = 2131165744;
        public static final int ID_7F070231 = 2131165745;
        public static final int ID_7F070232 = 2131165746;
        public static final int ID_7F070233 = 2131165747;
        public static final int ID_7F070234 = 2131165748;
        /**
         * A gap from 0x7F070234 to 0x7F070238. Values 2131165749 to 2131165751 have no field.
         */
        public static final int ID_7F070238 = 2131165752;
        public static final int ID_7F070239 = 2131165753;
        public static final int ID_7F07023A = 2131165754;
        public static final int ID_7F07023B = 2131165755;
        public static final int ID_7F07023C = 2131165756;
        public static final int ID_7F07023D = 2131165757;
        public static final int ID_7F07023E = 2131165758;
        public static final int ID_7F07023F = 2131165759;
        public static final int ID_7F070240;
        public static final int ID_7F070241;
        public static final int ID_7F070242 = 2131165762;
        public static final int ID_7F070243;
        public static final int ID_7F070244 = 2131165764;
        public static final int ID_7F070245 = 2131165765;
        public static final int ID_7F070246 = 2131165766;
        public static final int ID_7F070247;
        public static final int ID_7F070248;
        public static final int ID_7F070249;
        public static final int ID_7F07024A = 2131165770;
        public static final int ID_7F07024B = 2131165771;
        public static final int ID_7F07024C = 2131165772;
        public static final int ID_7F07024D = 2131165773;
        public static final int ID_7F07024E = 2131165774;
        public static final int ID_7F07024F = 2131165775;
        public static final int ID_7F070250 = 2131165776;
        public static final int ID_7F070251 = 2131165777;
        public static final int ID_7F070252 = 2131165778;
        public static final int ID_7F070253 = 2131165779;
        public static final int ID_7F070254;
        public static final int ID_7F070255;
        public static final int ID_7F070256;
        public static final int ID_7F070257;
        public static final int ID_7F070258;
        public static final int ID_7F070259;
        public static final int ID_7F07025A = 2131165786;
        public static final int ID_7F07025B = 2131165787;
        public static final int ID_7F07025C = 2131165788;
        public static final int ID_7F07025D = 2131165789;
        public static final int ID_7F07025E = 2131165790;
        public static final int ID_7F07025F = 2131165791;
        public static final int ID_7F070260 = 2131165792;
        public static final int ID_7F070261 = 2131165793;
        public static final int ID_7F070262 = 2131165794;
        public static final int ID_7F070263 = 2131165795;
        public static final int ID_7F070264 = 2131165796;
        public static final int ID_7F070265 = 2131165797;
        public static final int ID_7F070266 = 2131165798;
        public static final int ID_7F070267 = 2131165799;
        public static final int ID_7F070268 = 2131165800;
        /**
         * A gap from 0x7F070268 to 0x7F07026C. Values 2131165801 to 2131165803 have no field.
         */
        public static final int ID_7F07026C = 2131165804;
        public static final int ID_7F07026D = 2131165805;
        public static final int ID_7F07026E = 2131165806;
        public static final int ID_7F07026F;
        public static final int ID_7F070270 = 2131165808;
        public static final int ID_7F070271;
        public static final int ID_7F070272 = 2131165810;
        public static final int ID_7F070273 = 2131165811;
        public static final int ID_7F070274 = 2131165812;
        public static final int ID_7F070275 = 2131165813;
        public static final int ID_7F070276 = 2131165814;
        public static final int ID_7F070277 = 2131165815;
        public static final int ID_7F070278 = 2131165816;
        public static final int ID_7F070279 = 2131165817;
        public static final int ID_7F07027A = 2131165818;
        public static final int ID_7F07027B = 2131165819;
        public static final int ID_7F07027C = 2131165820;
        public static final int ID_7F07027D = 2131165821;
        public static final int ID_7F07027E = 2131165822;
        public static final int ID_7F07027F = 2131165823;
        public static final int ID_7F070280 = 2131165824;
        public static final int ID_7F070281 = 2131165825;
        public static final int ID_7F070282 = 2131165826;
        public static final int ID_7F070283 = 2131165827;
        public static final int ID_7F070284;
        public static final int ID_7F070285 = 2131165829;
        public static final int ID_7F070286 = 2131165830;
        public static final int ID_7F070287 = 2131165831;
        public static final int ID_7F070288 = 2131165832;
        public static final int ID_7F070289 = 2131165833;
        public static final int ID_7F07028A = 2131165834;
        public static final int ID_7F07028B = 2131165835;
        public static final int ID_7F07028C = 2131165836;
        public static final int ID_7F07028D = 2131165837;
        public static final int ID_7F07028E = 2131165838;
        public static final int ID_7F07028F = 2131165839;
        public static final int ID_7F070290;
        public static final int ID_7F070291;
        public static final int ID_7F070292;
        public static final int ID_7F070293 = 2131165843;
        public static final int ID_7F070294 = 2131165844;
        public static final int ID_7F070295 = 2131165845;
        public static final int ID_7F070296 = 2131165846;
        public static final int ID_7F070297 = 2131165847;
        public static final int ID_7F070298 = 2131165848;
        public static final int ID_7F070299 = 2131165849;
        public static final int ID_7F07029A = 2131165850;
        public static final int ID_7F07029B = 2131165851;
        public static final int ID_7F07029C = 2131165852;
        public static final int ID_7F07029D;
        /**
         * 0x7F07029E has no field, so value 2131165854 is unused. 0x7F07029F is set to 2131165855
         * in the static block.
         */
        public static final int ID_7F07029F;
        public static final int ID_7F0702A0 = 2131165856;
        public static final int ID_7F0702A1 = 2131165857;
        public static final int ID_7F0702A2 = 2131165858;
        public static final int ID_7F0702A3 = 2131165859;
        public static final int ID_7F0702A4;
        public static final int ID_7F0702A5 = 2131165861;
        public static final int ID_7F0702A6 = 2131165862;
        public static final int ID_7F0702A7 = 2131165863;
        public static final int ID_7F0702A8 = 2131165864;
        public static final int ID_7F0702A9;
        public static final int ID_7F0702AA = 2131165866;
        public static final int ID_7F0702AB = 2131165867;
        public static final int ID_7F0702AC = 2131165868;
        public static final int ID_7F0702AD = 2131165869;
        public static final int ID_7F0702AE = 2131165870;
        public static final int ID_7F0702AF;
        public static final int ID_7F0702B0 = 2131165872;
        public static final int ID_7F0702B1 = 2131165873;
        public static final int ID_7F0702B2;
        public static final int ID_7F0702B3 = 2131165875;
        public static final int ID_7F0702B4;
        public static final int ID_7F0702B5 = 2131165877;
        public static final int ID_7F0702B6 = 2131165878;
        public static final int ID_7F0702B7 = 2131165879;
        public static final int ID_7F0702B8;
        public static final int ID_7F0702B9 = 2131165881;
        public static final int ID_7F0702BA;
        public static final int ID_7F0702BB;
        public static final int ID_7F0702BC;
        public static final int ID_7F0702BD = 2131165885;
        public static final int ID_7F0702BE;
        public static final int ID_7F0702BF = 2131165887;
        public static final int ID_7F0702C0 = 2131165888;
        public static final int ID_7F0702C1 = 2131165889;
        public static final int ID_7F0702C2 = 2131165890;
        public static final int ID_7F0702C3;
        public static final int ID_7F0702C4 = 2131165892;
        public static final int ID_7F0702C5 = 2131165893;
        public static final int ID_7F0702C6;
        public static final int ID_7F0702C7;
        public static final int ID_7F0702C8;
        public static final int ID_7F0702C9;
        public static final int ID_7F0702CA = 2131165898;
        public static final int ID_7F0702CB = 2131165899;
        public static final int ID_7F0702CC = 2131165900;
        public static final int ID_7F0702CD = 2131165901;
        public static final int ID_7F0702CE;
        public static final int ID_7F0702CF = 2131165903;
        public static final int ID_7F0702D0 = 2131165904;
        /**
         * A gap from 0x7F0702D0 to 0x7F0702D3. Values 2131165905 and 2131165906 have no field.
         */
        public static final int ID_7F0702D3;
        public static final int ID_7F0702D4 = 2131165908;
        public static final int ID_7F0702D5 = 2131165909;
        public static final int ID_7F0702D6 = 2131165910;
        public static final int ID_7F0702D7 = 2131165911;
        public static final int ID_7F0702D8 = 2131165912;
        public static final int ID_7F0702D9 = 2131165913;
        public static final int ID_7F0702DA = 2131165914;
        public static final int ID_7F0702DB = 2131165915;
        public static final int ID_7F0702DC = 2131165916;
        public static final int ID_7F0702DD = 2131165917;
        public static final int ID_7F0702DE = 2131165918;
        public static final int ID_7F0702DF = 2131165919;
        public static final int ID_7F0702E0 = 2131165920;
        public static final int ID_7F0702E1 = 2131165921;
        public static final int ID_7F0702E2 = 2131165922;
        /**
         * A gap from 0x7F0702E2 to 0x7F0702FD. The value jumps from 2131165922 to 2131165949,
         * which is 27 more.
         */
        public static final int ID_7F0702FD = 2131165949;
        public static final int ID_7F0702FE = 2131165950;
        public static final int ID_7F0702FF = 2131165951;
        public static final int ID_7F070300 = 2131165952;
        public static final int ID_7F070301 = 2131165953;
        public static final int ID_7F070302 = 2131165954;
        public static final int ID_7F070303 = 2131165955;
        public static final int ID_7F070304 = 2131165956;
        public static final int ID_7F070305 = 2131165957;
        public static final int ID_7F070306 = 2131165958;
        public static final int ID_7F070307 = 2131165959;
        public static final int ID_7F070308 = 2131165960;
        public static final int ID_7F070309 = 2131165961;
        /**
         * A gap from 0x7F070309 to 0x7F07031E. The value jumps by 21 to match.
         */
        public static final int ID_7F07031E = 2131165982;
        public static final int ID_7F07031F = 2131165983;
        public static final int ID_7F070320 = 2131165984;
        public static final int ID_7F070321 = 2131165985;
        public static final int ID_7F070322 = 2131165986;
        public static final int ID_7F070323 = 2131165987;
        public static final int ID_7F070324 = 2131165988;
        public static final int ID_7F070325 = 2131165989;

        static {
            // Assigns every blank final declared above, in ascending order. Each value must still
            // equal the hexadecimal in the field's name. For example, 0x7F0700BE is 0x7F070000
            // plus 190, which gives 2131165374.
            ID_7F0700BE = 2131165374;
            ID_7F0700BF = 2131165375;
            ID_7F0700C0 = 2131165376;
            ID_7F0700C5 = 2131165381;
            ID_7F0700C6 = 2131165382;
            ID_7F0700C8 = 2131165384;
            ID_7F0700C9 = 2131165385;
            ID_7F0700CD = 2131165389;
            ID_7F0700D1 = 2131165393;
            ID_7F0700D2 = 2131165394;
            ID_7F0700D7 = 2131165399;
            ID_7F0700DD = 2131165405;
            ID_7F0700E6 = 2131165414;
            ID_7F0700E7 = 2131165415;
            ID_7F0700EA = 2131165418;
            ID_7F0700EC = 2131165420;
            ID_7F0700ED = 2131165421;
            // These six fill 0x7F0701A5 to 0x7F0701AA with consecutive values 2131165605 to
            // 2131165610.
            ID_7F0701A5 = 2131165605;
            ID_7F0701A6 = 2131165606;
            ID_7F0701A7 = 2131165607;
            ID_7F0701A8 = 2131165608;
            ID_7F0701A9 = 2131165609;
            ID_7F0701AA = 2131165610;
            ID_7F0701DD = 2131165661;
            ID_7F0701DE = 2131165662;
            ID_7F0701DF = 2131165663;
            ID_7F0701E5 = 2131165669;
            ID_7F0701E9 = 2131165673;
            // These ten fill 0x7F0701EE to 0x7F0701F7 with consecutive values 2131165678 to
            // 2131165687.
            ID_7F0701EE = 2131165678;
            ID_7F0701EF = 2131165679;
            ID_7F0701F0 = 2131165680;
            ID_7F0701F1 = 2131165681;
            ID_7F0701F2 = 2131165682;
            ID_7F0701F3 = 2131165683;
            ID_7F0701F4 = 2131165684;
            ID_7F0701F5 = 2131165685;
            ID_7F0701F6 = 2131165686;
            ID_7F0701F7 = 2131165687;
            ID_7F0701FF = 2131165695;
            ID_7F070200 = 2131165696;
            // 0x7F070216 is missing from this block because it is initialized at its declaration.
            // Only the blank finals appear here.
            ID_7F070212 = 2131165714;
            ID_7F070213 = 2131165715;
            ID_7F070214 = 2131165716;
            ID_7F070215 = 2131165717;
            ID_7F070217 = 2131165719;
            ID_7F070218 = 2131165720;
            ID_7F070219 = 2131165721;
            ID_7F07021A = 2131165722;
            ID_7F07021C = 2131165724;
            ID_7F07021D = 2131165725;
            ID_7F07021E = 2131165726;
            ID_7F07021F = 2131165727;
            ID_7F070220 = 2131165728;
            // 0x7F070242 is skipped here for the same reason: it is set where it is declared.
            ID_7F070240 = 2131165760;
            ID_7F070241 = 2131165761;
            ID_7F070243 = 2131165763;
            ID_7F070247 = 2131165767;
            ID_7F070248 = 2131165768;
            ID_7F070249 = 2131165769;
            ID_7F070254 = 2131165780;
            ID_7F070255 = 2131165781;
            ID_7F070256 = 2131165782;
            ID_7F070257 = 2131165783;
            ID_7F070258 = 2131165784;
            ID_7F070259 = 2131165785;
            ID_7F07026F = 2131165807;
            ID_7F070271 = 2131165809;
            ID_7F070284 = 2131165828;
            ID_7F070290 = 2131165840;
            ID_7F070291 = 2131165841;
            ID_7F070292 = 2131165842;
            // 0x7F07029E has no field at all, so nothing is assigned between 2131165853 and
            // 2131165855.
            ID_7F07029D = 2131165853;
            ID_7F07029F = 2131165855;
            ID_7F0702A4 = 2131165860;
            ID_7F0702A9 = 2131165865;
            ID_7F0702AF = 2131165871;
            ID_7F0702B2 = 2131165874;
            ID_7F0702B4 = 2131165876;
            ID_7F0702B8 = 2131165880;
            ID_7F0702BA = 2131165882;
            ID_7F0702BB = 2131165883;
            ID_7F0702BC = 2131165884;
            ID_7F0702BE = 2131165886;
            ID_7F0702C3 = 2131165891;
            ID_7F0702C6 = 2131165894;
            ID_7F0702C7 = 2131165895;
            ID_7F0702C8 = 2131165896;
            ID_7F0702C9 = 2131165897;
            ID_7F0702CE = 2131165902;
            // This is the last blank final, 0x7F0702D3. Every field declared without a value must
            // have exactly one line in this block.
            ID_7F0702D3 = 2131165907;
        }
    }
}
