package app.database;

// Resource id constants, grouped by resource type.
public final class ResourceIds {
  /**
   * All ids in this group share type byte 0x05. For example, res_7f050000 = 0x7f000000
   * (2130706432) + 0x050000 (327680) = 2131034112. Adding 1 to the entry index adds 1 to the
   * value, so res_7f050009 is 2131034112 + 9 = 2131034121.
   */
  public static final class DrawableIds2 {
    /**
     * This is the first entry of type 0x05, so its entry index is 0 and the value is the type's
     * base id.
     */
    public static final int res_7f050000 = 2131034112;
    public static final int res_7f050001 = 2131034113;
    public static final int res_7f050009 = 2131034121;
  }

  /**
   * All ids in this group share type byte 0x04, so every value lies between 0x7f040000
   * (2130968576) and 0x7f04ffff. Constants here are in no numeric order; find them by name, not
   * position.
   */
  public static final class AttrIds2 {
    /**
     * The fields from here down to res_7f0405a0 are blank finals, and the static block below
     * assigns them. Java requires each one to be assigned exactly once there, or the class will
     * not compile. Because their values come from an initializer rather than the declaration, they
     * are not compile-time constants. They cannot be used as switch case labels or annotation
     * values, and other classes read them at run time rather than copying them in.
     */
    public static final int res_7f040552;
    public static final int res_7f0400d6;
    public static final int res_7f040553;
    public static final int res_7f0405bc;
    public static final int res_7f040554;
    public static final int res_7f0403bb;
    public static final int res_7f040555;
    public static final int res_7f040556;
    public static final int res_7f04011a;
    public static final int res_7f04037d;
    public static final int res_7f0405fd;
    public static final int res_7f040608;
    public static final int res_7f040382;
    public static final int res_7f040048;
    public static final int res_7f040120;
    public static final int res_7f040383;
    public static final int res_7f040121;
    public static final int res_7f0403c6;
    public static final int res_7f040096;
    public static final int res_7f040123;
    public static final int res_7f040386;
    public static final int res_7f040098;
    public static final int res_7f0400e4;
    public static final int res_7f040124;
    public static final int res_7f0403c9;
    public static final int res_7f04066e;
    public static final int res_7f040099;
    public static final int res_7f040125;
    public static final int res_7f0403ca;
    public static final int res_7f04009a;
    public static final int res_7f0403cb;
    public static final int res_7f04005e;
    public static final int res_7f040127;
    public static final int res_7f040128;
    public static final int res_7f0403cf;
    public static final int res_7f0403d0;
    public static final int res_7f040065;
    public static final int res_7f04020f;
    public static final int res_7f0402c3;
    public static final int res_7f040390;
    public static final int res_7f0403da;
    public static final int res_7f04012e;
    public static final int res_7f040391;
    public static final int res_7f0400ef;
    public static final int res_7f0402c5;
    public static final int res_7f0405a0;
    /**
     * From here on, most fields take their value in the declaration, so they are compile-time
     * constants. Example: 0x7f040358 = 2130968576 + 0x358 (856) = 2130969432.
     */
    public static final int res_7f040358 = 2130969432;
    public static final int res_7f040394 = 2130969492;
    public static final int res_7f0403de = 2130969566;
    public static final int res_7f04043b = 2130969659;
    public static final int res_7f0404eb = 2130969835;
    public static final int res_7f0405a1 = 2130970017;
    public static final int res_7f0405da = 2130970074;
    public static final int res_7f04061d = 2130970141;
    public static final int res_7f040692 = 2130970258;
    /**
     * The values restart low here because the order follows no numeric pattern. 0x7f040021 =
     * 2130968576 + 33 = 2130968609.
     */
    public static final int res_7f040021 = 2130968609;
    public static final int res_7f04006b = 2130968683;
    public static final int res_7f0400a6 = 2130968742;
    public static final int res_7f0400f2 = 2130968818;
    public static final int res_7f040132 = 2130968882;
    public static final int res_7f040170 = 2130968944;
    public static final int res_7f0401d2 = 2130969042;
    public static final int res_7f040214 = 2130969108;
    public static final int res_7f040252 = 2130969170;
    public static final int res_7f0402cc = 2130969292;
    public static final int res_7f040312 = 2130969362;
    public static final int res_7f040359 = 2130969433;
    public static final int res_7f040395 = 2130969493;
    public static final int res_7f0403df = 2130969567;
    public static final int res_7f04043c = 2130969660;
    public static final int res_7f0404ec = 2130969836;
    public static final int res_7f0405a4 = 2130970020;
    public static final int res_7f0405db = 2130970075;
    public static final int res_7f04061e = 2130970142;
    public static final int res_7f040693 = 2130970259;
    public static final int res_7f040022 = 2130968610;
    public static final int res_7f04006c = 2130968684;
    public static final int res_7f0400ad = 2130968749;
    /**
     * This field has no initializer here, unlike its neighbours. It is set in the static block
     * (2130968819), so it must not also get a value in the declaration, or the class will not
     * compile.
     */
    public static final int res_7f0400f3;
    public static final int res_7f040133 = 2130968883;
    public static final int res_7f040171 = 2130968945;
    public static final int res_7f0401d3 = 2130969043;
    public static final int res_7f040215 = 2130969109;
    public static final int res_7f040253 = 2130969171;
    public static final int res_7f0402cd = 2130969293;
    public static final int res_7f040313 = 2130969363;
    public static final int res_7f04035b = 2130969435;
    /**
     * Blank final; the static block assigns it 2130969494, which is 0x7f040396.
     */
    public static final int res_7f040396;
    public static final int res_7f0403e0 = 2130969568;
    public static final int res_7f04043d = 2130969661;
    public static final int res_7f0404ed = 2130969837;
    public static final int res_7f0405a5 = 2130970021;
    public static final int res_7f0405dc = 2130970076;
    public static final int res_7f04061f = 2130970143;
    public static final int res_7f040694 = 2130970260;
    public static final int res_7f040023 = 2130968611;
    public static final int res_7f04006e = 2130968686;
    public static final int res_7f0400ae = 2130968750;
    public static final int res_7f0400f4 = 2130968820;
    /**
     * Blank final; the static block assigns it 2130968884, which is 0x7f040134.
     */
    public static final int res_7f040134;
    public static final int res_7f040172 = 2130968946;
    public static final int res_7f0401d4 = 2130969044;
    public static final int res_7f040216 = 2130969110;
    public static final int res_7f040254 = 2130969172;
    public static final int res_7f0402ce = 2130969294;
    public static final int res_7f040314 = 2130969364;
    /**
     * Blank final; the static block assigns it 2130969436, which is 0x7f04035c.
     */
    public static final int res_7f04035c;
    public static final int res_7f040397 = 2130969495;
    public static final int res_7f0403e1 = 2130969569;
    /**
     * The name jumps from ...3e1 to ...449 between neighbours. Only the hex-to-decimal match
     * matters, not adjacency. 0x449 = 1097, and 2130968576 + 1097 = 2130969673.
     */
    public static final int res_7f040449 = 2130969673;
    public static final int res_7f0404ee = 2130969838;
    public static final int res_7f0405a6 = 2130970022;
    public static final int res_7f0405dd = 2130970077;
    public static final int res_7f040621 = 2130970145;
    public static final int res_7f040695 = 2130970261;
    public static final int res_7f040024 = 2130968612;
    public static final int res_7f04006f = 2130968687;
    public static final int res_7f0400af = 2130968751;
    public static final int res_7f0400f6 = 2130968822;
    public static final int res_7f040135 = 2130968885;
    public static final int res_7f040173 = 2130968947;
    public static final int res_7f0401d5 = 2130969045;
    public static final int res_7f040217 = 2130969111;
    public static final int res_7f040256 = 2130969174;
    public static final int res_7f0402cf = 2130969295;
    public static final int res_7f040315 = 2130969365;
    public static final int res_7f04035d = 2130969437;
    /**
     * Blank final; the static block assigns it 2130969496, which is 0x7f040398.
     */
    public static final int res_7f040398;
    public static final int res_7f0403eb = 2130969579;
    public static final int res_7f04044a = 2130969674;
    public static final int res_7f0404f0 = 2130969840;
    public static final int res_7f0405a7 = 2130970023;
    public static final int res_7f0405de = 2130970078;
    public static final int res_7f040622 = 2130970146;
    public static final int res_7f040697 = 2130970263;
    public static final int res_7f040025 = 2130968613;
    public static final int res_7f040070 = 2130968688;
    public static final int res_7f0400b0 = 2130968752;
    /**
     * Blank final; the static block assigns it 2130968823, which is 0x7f0400f7.
     */
    public static final int res_7f0400f7;
    public static final int res_7f040136 = 2130968886;
    public static final int res_7f040174 = 2130968948;
    public static final int res_7f0401d6 = 2130969046;
    public static final int res_7f040218 = 2130969112;
    public static final int res_7f040258 = 2130969176;
    public static final int res_7f0402d0 = 2130969296;
    public static final int res_7f040316 = 2130969366;
    public static final int res_7f04035e = 2130969438;
    public static final int res_7f040399 = 2130969497;
    public static final int res_7f0403f3 = 2130969587;
    public static final int res_7f04044b = 2130969675;
    public static final int res_7f0404f1 = 2130969841;
    public static final int res_7f0405a8 = 2130970024;
    /**
     * Blank final; the static block assigns it 2130970079, which is 0x7f0405df.
     */
    public static final int res_7f0405df;
    public static final int res_7f040623 = 2130970147;
    public static final int res_7f040698 = 2130970264;
    public static final int res_7f040026 = 2130968614;
    public static final int res_7f040071 = 2130968689;
    public static final int res_7f0400b1 = 2130968753;
    public static final int res_7f040101 = 2130968833;
    public static final int res_7f040137 = 2130968887;
    public static final int res_7f040175 = 2130968949;
    public static final int res_7f0401d7 = 2130969047;
    public static final int res_7f040219 = 2130969113;
    public static final int res_7f040259 = 2130969177;
    public static final int res_7f0402d1 = 2130969297;
    public static final int res_7f040317 = 2130969367;
    public static final int res_7f04035f = 2130969439;
    public static final int res_7f04039a = 2130969498;
    public static final int res_7f0403f4 = 2130969588;
    public static final int res_7f04044c = 2130969676;
    /**
     * Blank final, assigned in the static block along with the other ...4f3 to ...4f6 entries.
     */
    public static final int res_7f0404f3;
    public static final int res_7f0405a9 = 2130970025;
    public static final int res_7f0405e0 = 2130970080;
    public static final int res_7f040624 = 2130970148;
    /**
     * 0x6a0 = 1696, so the value is 2130968576 + 1696 = 2130970272.
     */
    public static final int res_7f0406a0 = 2130970272;
    public static final int res_7f040027 = 2130968615;
    public static final int res_7f040072 = 2130968690;
    public static final int res_7f0400b2 = 2130968754;
    public static final int res_7f040103 = 2130968835;
    public static final int res_7f040138 = 2130968888;
    public static final int res_7f040176 = 2130968950;
    public static final int res_7f0401d8 = 2130969048;
    public static final int res_7f04021c = 2130969116;
    public static final int res_7f04025a = 2130969178;
    public static final int res_7f0402d2 = 2130969298;
    public static final int res_7f040318 = 2130969368;
    public static final int res_7f040360 = 2130969440;
    /**
     * Blank final, assigned in the static block. The neighbouring ...39c to ...39e entries follow
     * the same pattern.
     */
    public static final int res_7f04039b;
    public static final int res_7f0403f5 = 2130969589;
    public static final int res_7f04044d = 2130969677;
    public static final int res_7f0404f4;
    public static final int res_7f0405aa = 2130970026;
    public static final int res_7f0405e1 = 2130970081;
    public static final int res_7f040625 = 2130970149;
    public static final int res_7f0406a1 = 2130970273;
    public static final int res_7f040028 = 2130968616;
    public static final int res_7f040073 = 2130968691;
    public static final int res_7f0400b3 = 2130968755;
    public static final int res_7f040104 = 2130968836;
    /**
     * Blank final; the static block assigns it 2130968889, which is 0x7f040139.
     */
    public static final int res_7f040139;
    public static final int res_7f040178 = 2130968952;
    public static final int res_7f0401da = 2130969050;
    public static final int res_7f04021d = 2130969117;
    public static final int res_7f04025d = 2130969181;
    public static final int res_7f0402d3 = 2130969299;
    public static final int res_7f040319 = 2130969369;
    public static final int res_7f040361 = 2130969441;
    public static final int res_7f04039c;
    public static final int res_7f0403f6 = 2130969590;
    public static final int res_7f04044f = 2130969679;
    public static final int res_7f0404f5;
    public static final int res_7f0405ab = 2130970027;
    public static final int res_7f0405e2 = 2130970082;
    public static final int res_7f040626 = 2130970150;
    public static final int res_7f0406a2 = 2130970274;
    public static final int res_7f040029 = 2130968617;
    public static final int res_7f040074 = 2130968692;
    public static final int res_7f0400b4 = 2130968756;
    public static final int res_7f040105 = 2130968837;
    public static final int res_7f04013b = 2130968891;
    public static final int res_7f04017e = 2130968958;
    /**
     * Blank final; the static block assigns it 2130969051, which is 0x7f0401db.
     */
    public static final int res_7f0401db;
    public static final int res_7f04021e = 2130969118;
    public static final int res_7f04025e = 2130969182;
    public static final int res_7f0402d4 = 2130969300;
    public static final int res_7f04031b = 2130969371;
    public static final int res_7f040362 = 2130969442;
    public static final int res_7f04039d;
    /**
     * Blank final; the static block assigns it 2130969591, which is 0x7f0403f7.
     */
    public static final int res_7f0403f7;
    public static final int res_7f040450 = 2130969680;
    public static final int res_7f0404f6;
    public static final int res_7f0405ac = 2130970028;
    public static final int res_7f0405e3 = 2130970083;
    public static final int res_7f040627 = 2130970151;
    public static final int res_7f0406a3 = 2130970275;
    public static final int res_7f04002a = 2130968618;
    public static final int res_7f040075 = 2130968693;
    public static final int res_7f0400b5 = 2130968757;
    public static final int res_7f040106 = 2130968838;
    public static final int res_7f04013c = 2130968892;
    public static final int res_7f04017f = 2130968959;
    public static final int res_7f0401dc = 2130969052;
    public static final int res_7f04021f = 2130969119;
    public static final int res_7f040264 = 2130969188;
    public static final int res_7f0402d5 = 2130969301;
    public static final int res_7f04031c = 2130969372;
    public static final int res_7f040363 = 2130969443;
    public static final int res_7f04039e;
    public static final int res_7f0403f8;
    public static final int res_7f040467 = 2130969703;
    public static final int res_7f0404f9 = 2130969849;
    public static final int res_7f0405ad = 2130970029;
    public static final int res_7f0405e4 = 2130970084;
    public static final int res_7f040628 = 2130970152;
    public static final int res_7f0406a4 = 2130970276;
    public static final int res_7f04002b = 2130968619;
    public static final int res_7f040076 = 2130968694;
    public static final int res_7f0400b7 = 2130968759;
    public static final int res_7f040107 = 2130968839;
    public static final int res_7f04013d = 2130968893;
    public static final int res_7f040180 = 2130968960;
    public static final int res_7f0401dd = 2130969053;
    public static final int res_7f040220 = 2130969120;
    public static final int res_7f040266 = 2130969190;
    public static final int res_7f0402d6 = 2130969302;
    public static final int res_7f04031d = 2130969373;
    public static final int res_7f040364 = 2130969444;
    public static final int res_7f04039f = 2130969503;
    public static final int res_7f0403fb = 2130969595;
    public static final int res_7f040468 = 2130969704;
    public static final int res_7f0404fc = 2130969852;
    public static final int res_7f0405ae = 2130970030;
    public static final int res_7f0405e5 = 2130970085;
    public static final int res_7f04062a = 2130970154;
    public static final int res_7f0406a5 = 2130970277;
    public static final int res_7f04002c = 2130968620;
    public static final int res_7f040077 = 2130968695;
    public static final int res_7f0400b8 = 2130968760;
    public static final int res_7f040108 = 2130968840;
    /**
     * Blank final; the static block assigns it 2130968894, which is 0x7f04013e.
     */
    public static final int res_7f04013e;
    public static final int res_7f040181 = 2130968961;
    public static final int res_7f0401df;
    public static final int res_7f040226 = 2130969126;
    public static final int res_7f040267 = 2130969191;
    public static final int res_7f0402d7 = 2130969303;
    public static final int res_7f04031e = 2130969374;
    public static final int res_7f040365 = 2130969445;
    public static final int res_7f0403a0 = 2130969504;
    /**
     * Blank final, assigned in the static block; res_7f04046a on the next line is set the same
     * way.
     */
    public static final int res_7f0403fd;
    public static final int res_7f04046a;
    public static final int res_7f0404fe = 2130969854;
    public static final int res_7f0405af = 2130970031;
    public static final int res_7f0405e6 = 2130970086;
    public static final int res_7f04062b = 2130970155;
    public static final int res_7f0406a6 = 2130970278;
    public static final int res_7f04002d = 2130968621;
    public static final int res_7f040078 = 2130968696;
    public static final int res_7f0400b9 = 2130968761;
    public static final int res_7f040109 = 2130968841;
    public static final int res_7f04013f = 2130968895;
    public static final int res_7f040182 = 2130968962;
    public static final int res_7f0401e0 = 2130969056;
    public static final int res_7f040229 = 2130969129;
    public static final int res_7f040268 = 2130969192;
    public static final int res_7f0402d8 = 2130969304;
    public static final int res_7f04031f = 2130969375;
    public static final int res_7f040366 = 2130969446;
    public static final int res_7f0403a1 = 2130969505;
    public static final int res_7f0403fe = 2130969598;
    public static final int res_7f04046b = 2130969707;
    public static final int res_7f0404ff = 2130969855;
    public static final int res_7f0405b0 = 2130970032;
    public static final int res_7f0405e7 = 2130970087;
    public static final int res_7f04062c = 2130970156;
    public static final int res_7f0406a7 = 2130970279;
    public static final int res_7f04002e = 2130968622;
    public static final int res_7f040079 = 2130968697;
    public static final int res_7f0400ba = 2130968762;
    public static final int res_7f04010a = 2130968842;
    public static final int res_7f040140 = 2130968896;
    public static final int res_7f040183 = 2130968963;
    public static final int res_7f0401e1;
    public static final int res_7f04022a = 2130969130;
    public static final int res_7f040269 = 2130969193;
    public static final int res_7f0402d9 = 2130969305;
    public static final int res_7f040320 = 2130969376;
    public static final int res_7f040367 = 2130969447;
    public static final int res_7f0403a2 = 2130969506;
    public static final int res_7f0403ff = 2130969599;
    public static final int res_7f04046c = 2130969708;
    public static final int res_7f040507 = 2130969863;
    public static final int res_7f0405b1 = 2130970033;
    public static final int res_7f0405e8 = 2130970088;
    public static final int res_7f040652 = 2130970194;
    public static final int res_7f0406a8 = 2130970280;
    public static final int res_7f04002f = 2130968623;
    public static final int res_7f04007a = 2130968698;
    public static final int res_7f0400bb = 2130968763;
    public static final int res_7f04010b = 2130968843;
    public static final int res_7f040141 = 2130968897;
    public static final int res_7f040184 = 2130968964;
    public static final int res_7f0401e2;
    public static final int res_7f04022b = 2130969131;
    public static final int res_7f04026a = 2130969194;
    public static final int res_7f0402da = 2130969306;
    public static final int res_7f040321 = 2130969377;
    public static final int res_7f040368 = 2130969448;
    public static final int res_7f0403a3 = 2130969507;
    public static final int res_7f040400 = 2130969600;
    public static final int res_7f04046d = 2130969709;
    public static final int res_7f04050d = 2130969869;
    public static final int res_7f0405b2 = 2130970034;
    public static final int res_7f0405e9 = 2130970089;
    public static final int res_7f040653 = 2130970195;
    public static final int res_7f0406a9 = 2130970281;
    public static final int res_7f040031 = 2130968625;
    /**
     * Blank final; the static block assigns it 2130968699, which is 0x7f04007b.
     */
    public static final int res_7f04007b;
    public static final int res_7f0400bc = 2130968764;
    public static final int res_7f04010c = 2130968844;
    public static final int res_7f040142 = 2130968898;
    public static final int res_7f040185 = 2130968965;
    public static final int res_7f0401e3;
    public static final int res_7f04022c = 2130969132;
    public static final int res_7f04026b = 2130969195;
    public static final int res_7f0402db = 2130969307;
    public static final int res_7f040322 = 2130969378;
    public static final int res_7f040369 = 2130969449;
    public static final int res_7f0403a4 = 2130969508;
    public static final int res_7f040401 = 2130969601;
    public static final int res_7f04046e = 2130969710;
    public static final int res_7f040548 = 2130969928;
    public static final int res_7f0405b3 = 2130970035;
    public static final int res_7f0405ea = 2130970090;
    /**
     * Blank final; the static block assigns it 2130970196, which is 0x7f040654.
     */
    public static final int res_7f040654;
    public static final int res_7f0406ac = 2130970284;
    public static final int res_7f040032 = 2130968626;
    public static final int res_7f04007c = 2130968700;
    public static final int res_7f0400bd = 2130968765;
    public static final int res_7f04010d = 2130968845;
    public static final int res_7f040143 = 2130968899;
    public static final int res_7f040186 = 2130968966;
    public static final int res_7f0401e9;
    public static final int res_7f04022d = 2130969133;
    public static final int res_7f04026c = 2130969196;
    public static final int res_7f0402dc = 2130969308;
    public static final int res_7f040323 = 2130969379;
    public static final int res_7f04036a = 2130969450;
    public static final int res_7f0403a5 = 2130969509;
    public static final int res_7f040402 = 2130969602;
    public static final int res_7f040473 = 2130969715;
    public static final int res_7f040549 = 2130969929;
    public static final int res_7f0405b4 = 2130970036;
    public static final int res_7f0405eb = 2130970091;
    public static final int res_7f040655 = 2130970197;
    public static final int res_7f0406ad = 2130970285;
    public static final int res_7f040033 = 2130968627;
    public static final int res_7f04007d = 2130968701;
    public static final int res_7f0400be = 2130968766;
    public static final int res_7f04010e = 2130968846;
    public static final int res_7f040144 = 2130968900;
    public static final int res_7f040187 = 2130968967;
    public static final int res_7f0401ec = 2130969068;
    public static final int res_7f04022e = 2130969134;
    public static final int res_7f04026d = 2130969197;
    public static final int res_7f0402dd = 2130969309;
    public static final int res_7f040324 = 2130969380;
    public static final int res_7f04036b = 2130969451;
    public static final int res_7f0403a8 = 2130969512;
    public static final int res_7f040403 = 2130969603;
    public static final int res_7f040474 = 2130969716;
    public static final int res_7f04054c = 2130969932;
    public static final int res_7f0405b5 = 2130970037;
    public static final int res_7f0405ec = 2130970092;
    public static final int res_7f040656 = 2130970198;
    public static final int res_7f0406ae = 2130970286;
    public static final int res_7f040034 = 2130968628;
    public static final int res_7f04007e = 2130968702;
    public static final int res_7f0400bf = 2130968767;
    public static final int res_7f040110 = 2130968848;
    public static final int res_7f040146 = 2130968902;
    public static final int res_7f040189 = 2130968969;
    public static final int res_7f0401ed = 2130969069;
    public static final int res_7f04022f = 2130969135;
    public static final int res_7f04026e = 2130969198;
    public static final int res_7f0402de = 2130969310;
    public static final int res_7f040325 = 2130969381;
    public static final int res_7f04036d = 2130969453;
    public static final int res_7f0403aa = 2130969514;
    public static final int res_7f040404 = 2130969604;
    public static final int res_7f040475 = 2130969717;
    public static final int res_7f04054d = 2130969933;
    public static final int res_7f0405b6 = 2130970038;
    public static final int res_7f0405f2 = 2130970098;
    public static final int res_7f040657 = 2130970199;
    public static final int res_7f040035 = 2130968629;
    public static final int res_7f04007f = 2130968703;
    public static final int res_7f0400c0 = 2130968768;
    public static final int res_7f040111 = 2130968849;
    public static final int res_7f040147 = 2130968903;
    public static final int res_7f04018a = 2130968970;
    public static final int res_7f0401ee = 2130969070;
    /**
     * Blank final; the static block assigns it 2130969136, which is 0x7f040230.
     */
    public static final int res_7f040230;
    public static final int res_7f04026f = 2130969199;
    public static final int res_7f0402df = 2130969311;
    public static final int res_7f040326 = 2130969382;
    public static final int res_7f04036e = 2130969454;
    public static final int res_7f0403ab = 2130969515;
    public static final int res_7f040406 = 2130969606;
    public static final int res_7f040476 = 2130969718;
    public static final int res_7f04054e = 2130969934;
    public static final int res_7f0405b7 = 2130970039;
    public static final int res_7f0405f3 = 2130970099;
    /**
     * Blank final, and the last one this class declares. The static block assigns it 2130970200,
     * which is 0x7f040658.
     */
    public static final int res_7f040658;
    public static final int res_7f040036 = 2130968630;
    public static final int res_7f040080 = 2130968704;
    public static final int res_7f0400c1 = 2130968769;
    public static final int res_7f040112 = 2130968850;
    public static final int res_7f040148 = 2130968904;
    public static final int res_7f04018b = 2130968971;
    public static final int res_7f0401ef = 2130969071;
    public static final int res_7f040231 = 2130969137;
    public static final int res_7f040270 = 2130969200;
    public static final int res_7f0402e0 = 2130969312;
    public static final int res_7f040327 = 2130969383;
    public static final int res_7f04036f = 2130969455;
    public static final int res_7f0403af = 2130969519;
    public static final int res_7f04040a = 2130969610;
    public static final int res_7f040477 = 2130969719;
    public static final int res_7f04054f = 2130969935;
    public static final int res_7f0405b8 = 2130970040;
    public static final int res_7f0405f4 = 2130970100;
    public static final int res_7f040659 = 2130970201;
    public static final int res_7f040037 = 2130968631;
    public static final int res_7f040081 = 2130968705;
    public static final int res_7f0400c2 = 2130968770;
    public static final int res_7f040113 = 2130968851;
    public static final int res_7f040149 = 2130968905;
    public static final int res_7f04018c = 2130968972;
    public static final int res_7f0401f0 = 2130969072;
    public static final int res_7f040232 = 2130969138;
    public static final int res_7f040271 = 2130969201;
    public static final int res_7f0402e1 = 2130969313;
    public static final int res_7f040328 = 2130969384;
    public static final int res_7f040370 = 2130969456;
    public static final int res_7f0403b0 = 2130969520;
    public static final int res_7f04040b = 2130969611;
    public static final int res_7f04047b = 2130969723;
    public static final int res_7f040550 = 2130969936;
    public static final int res_7f0405b9 = 2130970041;
    public static final int res_7f0405f6 = 2130970102;
    public static final int res_7f04065a = 2130970202;
    public static final int res_7f040038 = 2130968632;
    public static final int res_7f040082 = 2130968706;
    public static final int res_7f0400cd = 2130968781;
    public static final int res_7f040114 = 2130968852;
    public static final int res_7f04014b = 2130968907;
    public static final int res_7f04018d = 2130968973;
    public static final int res_7f0401f1 = 2130969073;
    public static final int res_7f040233 = 2130969139;
    public static final int res_7f040272 = 2130969202;
    public static final int res_7f0402e2 = 2130969314;
    public static final int res_7f040329 = 2130969385;
    public static final int res_7f040375 = 2130969461;
    public static final int res_7f0403b1 = 2130969521;
    public static final int res_7f04040c = 2130969612;
    public static final int res_7f04047c = 2130969724;
    public static final int res_7f040551 = 2130969937;
    public static final int res_7f0405ba = 2130970042;
    public static final int res_7f0405f7 = 2130970103;
    public static final int res_7f04065b = 2130970203;

    static {
      // The static initializer runs once, when AttrIds2 is first initialized. Any read of these
      // fields through the class happens after that, so callers see the assigned values. Each line
      // must target a field declared above without an initializer. Assigning a field that already
      // has a declared value, or assigning one twice, will not compile. Example: 0x7f040552 =
      // 2130968576 + 0x552 (1362) = 2130969938.
      res_7f040552 = 2130969938;
      res_7f0400d6 = 2130968790;
      res_7f040553 = 2130969939;
      res_7f0405bc = 2130970044;
      res_7f040554 = 2130969940;
      res_7f0403bb = 2130969531;
      res_7f040555 = 2130969941;
      res_7f040556 = 2130969942;
      res_7f04011a = 2130968858;
      res_7f04037d = 2130969469;
      res_7f0405fd = 2130970109;
      res_7f040608 = 2130970120;
      res_7f040382 = 2130969474;
      res_7f040048 = 2130968648;
      res_7f040120 = 2130968864;
      res_7f040383 = 2130969475;
      res_7f040121 = 2130968865;
      res_7f0403c6 = 2130969542;
      res_7f040096 = 2130968726;
      res_7f040123 = 2130968867;
      res_7f040386 = 2130969478;
      res_7f040098 = 2130968728;
      res_7f0400e4 = 2130968804;
      res_7f040124 = 2130968868;
      res_7f0403c9 = 2130969545;
      // 0x66e = 1646, and 2130968576 + 1646 = 2130970222.
      res_7f04066e = 2130970222;
      res_7f040099 = 2130968729;
      res_7f040125 = 2130968869;
      res_7f0403ca = 2130969546;
      res_7f04009a = 2130968730;
      res_7f0403cb = 2130969547;
      res_7f04005e = 2130968670;
      res_7f040127 = 2130968871;
      res_7f040128 = 2130968872;
      res_7f0403cf = 2130969551;
      res_7f0403d0 = 2130969552;
      res_7f040065 = 2130968677;
      res_7f04020f = 2130969103;
      res_7f0402c3 = 2130969283;
      res_7f040390 = 2130969488;
      res_7f0403da = 2130969562;
      res_7f04012e = 2130968878;
      res_7f040391 = 2130969489;
      res_7f0400ef = 2130968815;
      res_7f0402c5 = 2130969285;
      res_7f0405a0 = 2130970016;
      // From here on, the lines fill in the blank finals that are scattered among the initialized
      // declarations, not the first block of declarations.
      res_7f0400f3 = 2130968819;
      res_7f040396 = 2130969494;
      res_7f040134 = 2130968884;
      res_7f04035c = 2130969436;
      res_7f040398 = 2130969496;
      res_7f0400f7 = 2130968823;
      res_7f0405df = 2130970079;
      res_7f0404f3 = 2130969843;
      res_7f04039b = 2130969499;
      res_7f0404f4 = 2130969844;
      res_7f040139 = 2130968889;
      res_7f04039c = 2130969500;
      res_7f0404f5 = 2130969845;
      res_7f0401db = 2130969051;
      res_7f04039d = 2130969501;
      res_7f0403f7 = 2130969591;
      res_7f0404f6 = 2130969846;
      res_7f04039e = 2130969502;
      res_7f0403f8 = 2130969592;
      res_7f04013e = 2130968894;
      res_7f0401df = 2130969055;
      res_7f0403fd = 2130969597;
      res_7f04046a = 2130969706;
      res_7f0401e1 = 2130969057;
      res_7f0401e2 = 2130969058;
      res_7f04007b = 2130968699;
      res_7f0401e3 = 2130969059;
      res_7f040654 = 2130970196;
      res_7f0401e9 = 2130969065;
      res_7f040230 = 2130969136;
      res_7f040658 = 2130970200;
    }
  }

  /**
   * All ids in this group share type byte 0x06, with base 0x7f060000 = 2131099648. For example,
   * res_7f06001b = 2131099648 + 27 = 2131099675.
   */
  public static final class PrimaryIds {
    public static final int res_7f06001b = 2131099675;
    public static final int res_static_a;
    /**
     * 0x1e9 = 489, so the value is 2131099648 + 489 = 2131100137. Entries in each run here step by
     * 52 (0x34) across the column, for example 0x1e9, 0x21d, 0x251.
     */
    public static final int res_7f0601e9 = 2131100137;
    public static final int res_7f06021d = 2131100189;
    public static final int res_7f060251 = 2131100241;
    public static final int res_7f060285 = 2131100293;
    public static final int res_7f0602b9 = 2131100345;
    public static final int res_7f0602ed = 2131100397;
    public static final int res_7f060322 = 2131100450;
    public static final int res_7f060356 = 2131100502;
    /**
     * 0x391 = 913, and 2131099648 + 913 = 2131100561. The step from the previous entry is 59
     * rather than 52, so the spacing is not uniform.
     */
    public static final int res_7f060391 = 2131100561;
    public static final int res_7f06002c = 2131099692;
    public static final int res_static_b;
    public static final int res_7f0601ea = 2131100138;
    public static final int res_7f06021e = 2131100190;
    public static final int res_7f060252 = 2131100242;
    public static final int res_7f060286 = 2131100294;
    public static final int res_7f0602ba = 2131100346;
    public static final int res_7f0602ee = 2131100398;
    public static final int res_7f060323 = 2131100451;
    public static final int res_7f060357 = 2131100503;
    public static final int res_7f060392 = 2131100562;
    public static final int res_7f06002d = 2131099693;
    public static final int res_static_c;
    public static final int res_7f0601eb = 2131100139;
    public static final int res_7f06021f = 2131100191;
    public static final int res_7f060253 = 2131100243;
    public static final int res_7f060287 = 2131100295;
    public static final int res_7f0602bb = 2131100347;
    public static final int res_7f0602ef = 2131100399;
    public static final int res_7f060324 = 2131100452;
    public static final int res_7f060358 = 2131100504;
    public static final int res_7f060393 = 2131100563;
    public static final int res_7f060032 = 2131099698;
    public static final int res_static_d;
    public static final int res_7f0601ec = 2131100140;
    public static final int res_7f060220 = 2131100192;
    public static final int res_7f060254 = 2131100244;
    public static final int res_7f060288 = 2131100296;
    public static final int res_7f0602bc = 2131100348;
    public static final int res_7f0602f0 = 2131100400;
    public static final int res_7f060325 = 2131100453;
    public static final int res_7f060359 = 2131100505;
    public static final int res_7f060394 = 2131100564;
    public static final int res_7f060033 = 2131099699;
    /**
     * 0x181 = 385, and 2131099648 + 385 = 2131100033.
     */
    public static final int res_7f060181 = 2131100033;
    public static final int res_7f0601ed = 2131100141;
    public static final int res_7f060221 = 2131100193;
    public static final int res_7f060255 = 2131100245;
    public static final int res_7f060289 = 2131100297;
    public static final int res_7f0602bd = 2131100349;
    public static final int res_7f0602f1 = 2131100401;
    public static final int res_7f060326 = 2131100454;
    public static final int res_7f06035a = 2131100506;
    public static final int res_7f060395 = 2131100565;
    public static final int res_7f060034 = 2131099700;
    public static final int res_7f060182 = 2131100034;
    public static final int res_7f0601ee = 2131100142;
  }
}
