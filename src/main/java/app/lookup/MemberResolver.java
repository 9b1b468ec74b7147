/*
 * Turns pairs of long keys into reflective handles. Each key pair picks one of 537 slots, whose
 * text is XOR-decoded once and then parsed into a Class, Field or Method. That object replaces the
 * text in the same slot, so later calls return it without decoding or searching again. The slots
 * are filled by initTables, which passes every entry through the three-int name decoder backed by
 * the two 65536-entry name tables; it has to run after the static block allocates the arrays.
 * Field and method text packs an owner-class key, a member name and type keys, each key in base
 * 36, with backspace characters between the parts, and every type key is resolved back through
 * resolveClass. Lookups match names and types exactly, walk superclasses and interfaces, and turn
 * a miss into a RuntimeException, while the wrap methods box values into Object arrays.
 */
package app.lookup;

import com.intellij.ide.s.E.yh;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Every member is static, so the only state is the four tables plus seedValue, shared by all
 * callers. A slot moves one way only: from raw text, to decoded text, to a resolved reflective
 * object. Nothing here ever resets a slot.
 */
public class MemberResolver {
    /**
     * Holds each slot's current form, indexed by the slot number taken from a key's top bits. At
     * first it holds the text written by initTables, or a primitive Class for slots 3, 6, 7, 8 and
     * 13. After the first successful resolve it holds the Class, Field or Method itself. That is
     * why it is typed Object and why every reader checks instanceof String before treating the
     * entry as unresolved.
     */
    private static final Object[] encodedStrings;
    /**
     * Parallel to encodedStrings by index. A non-null entry marks the slot's text as decoded, so
     * decodeString(long, long) returns the index at once instead of decoding again. The resolvers
     * read member names and descriptors from here, never from encodedStrings.
     */
    private static final String[] decodedStrings;

    // Fills the lookup tables with decoded names and the primitive class tokens.
    private static void initTables(long data) {
        // Mixes the caller's data with the value from the chained yh.a(...).a(...) call. Every
        // call below passes (int) ourKey, so only the low 32 bits of this long ever affect which
        // names are decoded or how.
        long ourKey = (yh.a(7592399188610365107L, 4894454006294661666L, null).a(183023333169163L) ^ data);

        // Each call here has three int arguments and so binds to the three-int overload, which
        // returns a String. Every slot therefore starts with a name taken from the 65536-entry
        // table. The third argument is the same throughout, so entries differ only in the first
        // two: the first picks the name slot through (i ^ k ^ 0x4df9) & 0xffff, and the second
        // seeds that name's keystream.
        encodedStrings[0] = decodeString(930661720, -930660780, (int) ourKey);
        encodedStrings[1] = decodeString(930661721, -930666705, (int) ourKey);
        encodedStrings[2] = decodeString(930661722, 930645060, (int) ourKey);
        // A primitive slot stores the Class object itself in encodedStrings. Because the entry is
        // then not a String, resolveClass returns it through its final cast and never passes a
        // primitive name to Class.forName, which does not load primitive types by name.
        encodedStrings[3] = long.class;
        // Writing the decoded text into decodedStrings, not encodedStrings, leaves long.class in
        // place. It also makes the cache check in decodeString(long, long) return before it could
        // inspect or overwrite the Class.
        decodedStrings[3] = decodeString(930661723, 930646967, (int) ourKey);
        encodedStrings[4] = decodeString(930661724, 930650441, (int) ourKey);
        encodedStrings[5] = decodeString(930661725, 930657432, (int) ourKey);
        // boolean.class follows the same two-step pattern as slot 3: the Class goes in the object
        // table and its decoded text goes in the string table.
        encodedStrings[6] = boolean.class;
        decodedStrings[6] = decodeString(930661726, 930670732, (int) ourKey);
        // int.class is preloaded the same way, so descriptor keys that land on slot 7 resolve to
        // the primitive int type without any class loading.
        encodedStrings[7] = int.class;
        decodedStrings[7] = decodeString(930661727, -930647028, (int) ourKey);
        // short.class is stored the same way, so a field or parameter key that selects slot 8
        // matches fields and parameters declared as short by identity.
        encodedStrings[8] = short.class;
        decodedStrings[8] = decodeString(930661712, 930654013, (int) ourKey);
        // From here on each slot holds only text. It becomes a Class, Field or Method the first
        // time resolveClass, resolveField or resolveMethod is asked for it.
        encodedStrings[9] = decodeString(930661713, 930661654, (int) ourKey);
        encodedStrings[10] = decodeString(930661714, 930656114, (int) ourKey);
        encodedStrings[11] = decodeString(930661715, 930651875, (int) ourKey);
        encodedStrings[12] = decodeString(930661716, -930673518, (int) ourKey);
        // void.class is preloaded like the other primitives. A method descriptor whose return-type
        // key selects slot 13 therefore matches methods whose getReturnType is void.class.
        encodedStrings[13] = void.class;
        decodedStrings[13] = decodeString(930661717, -930644614, (int) ourKey);
        // Slots after the last primitive one are all plain names until first use, whether they end
        // up as class names or as packed field and method descriptors.
        encodedStrings[14] = decodeString(930661718, -930649123, (int) ourKey);
        encodedStrings[15] = decodeString(930661719, 930646813, (int) ourKey);
        encodedStrings[16] = decodeString(930661704, -930674827, (int) ourKey);
        encodedStrings[17] = decodeString(930661705, 930647814, (int) ourKey);
        encodedStrings[18] = decodeString(930661706, -930660487, (int) ourKey);
        encodedStrings[19] = decodeString(930661707, -930661346, (int) ourKey);
        encodedStrings[20] = decodeString(930661708, 930658703, (int) ourKey);
        encodedStrings[21] = decodeString(930661709, -930658375, (int) ourKey);
        encodedStrings[22] = decodeString(930661710, 930646827, (int) ourKey);
        encodedStrings[23] = decodeString(930661711, -930675949, (int) ourKey);
        encodedStrings[24] = decodeString(930661696, -930661241, (int) ourKey);
        encodedStrings[25] = decodeString(930661697, -930645873, (int) ourKey);
        encodedStrings[26] = decodeString(930661698, -930653801, (int) ourKey);
        encodedStrings[27] = decodeString(930661699, 930650866, (int) ourKey);
        encodedStrings[28] = decodeString(930661700, 930666688, (int) ourKey);
        encodedStrings[29] = decodeString(930661701, -930664984, (int) ourKey);
        encodedStrings[30] = decodeString(930661702, -930653156, (int) ourKey);
        encodedStrings[31] = decodeString(930661703, -930644151, (int) ourKey);
        encodedStrings[32] = decodeString(930661752, -930674285, (int) ourKey);
        encodedStrings[33] = decodeString(930661753, 930667603, (int) ourKey);
        encodedStrings[34] = decodeString(930661754, 930662543, (int) ourKey);
        encodedStrings[35] = decodeString(930661755, 930673297, (int) ourKey);
        encodedStrings[36] = decodeString(930661756, -930660556, (int) ourKey);
        encodedStrings[37] = decodeString(930661757, 930670575, (int) ourKey);
        encodedStrings[38] = decodeString(930661758, -930658034, (int) ourKey);
        encodedStrings[39] = decodeString(930661759, -930662016, (int) ourKey);
        encodedStrings[40] = decodeString(930661744, -930675843, (int) ourKey);
        encodedStrings[41] = decodeString(930661745, 930673601, (int) ourKey);
        encodedStrings[42] = decodeString(930661746, -930644859, (int) ourKey);
        encodedStrings[43] = decodeString(930661747, -930652017, (int) ourKey);
        encodedStrings[44] = decodeString(930661748, 930667327, (int) ourKey);
        encodedStrings[45] = decodeString(930661749, -930645358, (int) ourKey);
        encodedStrings[46] = decodeString(930661750, 930671412, (int) ourKey);
        encodedStrings[47] = decodeString(930661751, 930650670, (int) ourKey);
        encodedStrings[48] = decodeString(930661736, -930658896, (int) ourKey);
        encodedStrings[49] = decodeString(930661737, -930665287, (int) ourKey);
        encodedStrings[50] = decodeString(930661738, -930676613, (int) ourKey);
        encodedStrings[51] = decodeString(930661739, 930662486, (int) ourKey);
        encodedStrings[52] = decodeString(930661740, -930652982, (int) ourKey);
        encodedStrings[53] = decodeString(930661741, -930669947, (int) ourKey);
        encodedStrings[54] = decodeString(930661742, -930673071, (int) ourKey);
        encodedStrings[55] = decodeString(930661743, 930662708, (int) ourKey);
        encodedStrings[56] = decodeString(930661728, -930658997, (int) ourKey);
        encodedStrings[57] = decodeString(930661729, 930656254, (int) ourKey);
        encodedStrings[58] = decodeString(930661730, 930661376, (int) ourKey);
        encodedStrings[59] = decodeString(930661731, 930673706, (int) ourKey);
        encodedStrings[60] = decodeString(930661732, -930671679, (int) ourKey);
        encodedStrings[61] = decodeString(930661733, 930662370, (int) ourKey);
        encodedStrings[62] = decodeString(930661734, -930676374, (int) ourKey);
        encodedStrings[63] = decodeString(930661735, 930646524, (int) ourKey);
        encodedStrings[64] = decodeString(930661656, -930669966, (int) ourKey);
        encodedStrings[65] = decodeString(930661657, 930647455, (int) ourKey);
        encodedStrings[66] = decodeString(930661658, -930654065, (int) ourKey);
        encodedStrings[67] = decodeString(930661659, 930657149, (int) ourKey);
        encodedStrings[68] = decodeString(930661660, 930650398, (int) ourKey);
        encodedStrings[69] = decodeString(930661661, -930648057, (int) ourKey);
        encodedStrings[70] = decodeString(930661662, -930648849, (int) ourKey);
        encodedStrings[71] = decodeString(930661663, -930653373, (int) ourKey);
        encodedStrings[72] = decodeString(930661648, -930674719, (int) ourKey);
        encodedStrings[73] = decodeString(930661649, -930663128, (int) ourKey);
        encodedStrings[74] = decodeString(930661650, 930661972, (int) ourKey);
        encodedStrings[75] = decodeString(930661651, -930673929, (int) ourKey);
        encodedStrings[76] = decodeString(930661652, 930666174, (int) ourKey);
        encodedStrings[77] = decodeString(930661653, -930647527, (int) ourKey);
        encodedStrings[78] = decodeString(930661654, -930658194, (int) ourKey);
        encodedStrings[79] = decodeString(930661655, -930660793, (int) ourKey);
        encodedStrings[80] = decodeString(930661640, -930657592, (int) ourKey);
        encodedStrings[81] = decodeString(930661641, -930673953, (int) ourKey);
        encodedStrings[82] = decodeString(930661642, 930659650, (int) ourKey);
        encodedStrings[83] = decodeString(930661643, 930654432, (int) ourKey);
        encodedStrings[84] = decodeString(930661644, 930649580, (int) ourKey);
        encodedStrings[85] = decodeString(930661645, 930669364, (int) ourKey);
        encodedStrings[86] = decodeString(930661646, -930660319, (int) ourKey);
        encodedStrings[87] = decodeString(930661647, -930667368, (int) ourKey);
        encodedStrings[88] = decodeString(930661632, 930661993, (int) ourKey);
        encodedStrings[89] = decodeString(930661633, 930676389, (int) ourKey);
        encodedStrings[90] = decodeString(930661634, 930652623, (int) ourKey);
        encodedStrings[91] = decodeString(930661635, -930670324, (int) ourKey);
        encodedStrings[92] = decodeString(930661636, 930648779, (int) ourKey);
        encodedStrings[93] = decodeString(930661637, -930651307, (int) ourKey);
        encodedStrings[94] = decodeString(930661638, 930649870, (int) ourKey);
        encodedStrings[95] = decodeString(930661639, 930674005, (int) ourKey);
        encodedStrings[96] = decodeString(930661688, -930654093, (int) ourKey);
        encodedStrings[97] = decodeString(930661689, 930656142, (int) ourKey);
        encodedStrings[98] = decodeString(930661690, 930669249, (int) ourKey);
        encodedStrings[99] = decodeString(930661691, 930657224, (int) ourKey);
        encodedStrings[100] = decodeString(930661692, -930663303, (int) ourKey);
        encodedStrings[101] = decodeString(930661693, -930673382, (int) ourKey);
        encodedStrings[102] = decodeString(930661694, -930672823, (int) ourKey);
        encodedStrings[103] = decodeString(930661695, 930652663, (int) ourKey);
        encodedStrings[104] = decodeString(930661680, -930672693, (int) ourKey);
        encodedStrings[105] = decodeString(930661681, 930663975, (int) ourKey);
        encodedStrings[106] = decodeString(930661682, 930666522, (int) ourKey);
        encodedStrings[107] = decodeString(930661683, -930661176, (int) ourKey);
        encodedStrings[108] = decodeString(930661684, -930651686, (int) ourKey);
        encodedStrings[109] = decodeString(930661685, -930661139, (int) ourKey);
        encodedStrings[110] = decodeString(930661686, 930659742, (int) ourKey);
        encodedStrings[111] = decodeString(930661687, 930653228, (int) ourKey);
        encodedStrings[112] = decodeString(930661672, -930671811, (int) ourKey);
        encodedStrings[113] = decodeString(930661673, 930650789, (int) ourKey);
        encodedStrings[114] = decodeString(930661674, 930670147, (int) ourKey);
        encodedStrings[115] = decodeString(930661675, 930668094, (int) ourKey);
        encodedStrings[116] = decodeString(930661676, 930655655, (int) ourKey);
        encodedStrings[117] = decodeString(930661677, -930656181, (int) ourKey);
        encodedStrings[118] = decodeString(930661678, 930671852, (int) ourKey);
        encodedStrings[119] = decodeString(930661679, -930657470, (int) ourKey);
        encodedStrings[120] = decodeString(930661664, -930669895, (int) ourKey);
        encodedStrings[121] = decodeString(930661665, 930667099, (int) ourKey);
        encodedStrings[122] = decodeString(930661666, -930647117, (int) ourKey);
        encodedStrings[123] = decodeString(930661667, -930650099, (int) ourKey);
        encodedStrings[124] = decodeString(930661668, -930644823, (int) ourKey);
        encodedStrings[125] = decodeString(930661669, -930657482, (int) ourKey);
        encodedStrings[126] = decodeString(930661670, 930662835, (int) ourKey);
        encodedStrings[127] = decodeString(930661671, -930656418, (int) ourKey);
        encodedStrings[128] = decodeString(930661848, 930675340, (int) ourKey);
        encodedStrings[129] = decodeString(930661849, 930650372, (int) ourKey);
        encodedStrings[130] = decodeString(930661850, -930670244, (int) ourKey);
        encodedStrings[131] = decodeString(930661851, 930661789, (int) ourKey);
        encodedStrings[132] = decodeString(930661852, 930675514, (int) ourKey);
        encodedStrings[133] = decodeString(930661853, 930661947, (int) ourKey);
        encodedStrings[134] = decodeString(930661854, -930664333, (int) ourKey);
        encodedStrings[135] = decodeString(930661855, 930654001, (int) ourKey);
        encodedStrings[136] = decodeString(930661840, 930672935, (int) ourKey);
        encodedStrings[137] = decodeString(930661841, -930651133, (int) ourKey);
        encodedStrings[138] = decodeString(930661842, 930664885, (int) ourKey);
        encodedStrings[139] = decodeString(930661843, 930656744, (int) ourKey);
        encodedStrings[140] = decodeString(930661844, -930658920, (int) ourKey);
        encodedStrings[141] = decodeString(930661845, 930669682, (int) ourKey);
        encodedStrings[142] = decodeString(930661846, -930664566, (int) ourKey);
        encodedStrings[143] = decodeString(930661847, -930657091, (int) ourKey);
        encodedStrings[144] = decodeString(930661832, -930675309, (int) ourKey);
        encodedStrings[145] = decodeString(930661833, 930660527, (int) ourKey);
        encodedStrings[146] = decodeString(930661834, 930653713, (int) ourKey);
        encodedStrings[147] = decodeString(930661835, -930674486, (int) ourKey);
        encodedStrings[148] = decodeString(930661836, -930648299, (int) ourKey);
        encodedStrings[149] = decodeString(930661837, -930666173, (int) ourKey);
        encodedStrings[150] = decodeString(930661838, 930665256, (int) ourKey);
        encodedStrings[151] = decodeString(930661839, 930670634, (int) ourKey);
        encodedStrings[152] = decodeString(930661824, -930649600, (int) ourKey);
        encodedStrings[153] = decodeString(930661825, 930657543, (int) ourKey);
        encodedStrings[154] = decodeString(930661826, -930660090, (int) ourKey);
        encodedStrings[155] = decodeString(930661827, -930658463, (int) ourKey);
        encodedStrings[156] = decodeString(930661828, -930672895, (int) ourKey);
        encodedStrings[157] = decodeString(930661829, -930671771, (int) ourKey);
        encodedStrings[158] = decodeString(930661830, 930659912, (int) ourKey);
        encodedStrings[159] = decodeString(930661831, -930645483, (int) ourKey);
        encodedStrings[160] = decodeString(930661880, 930669071, (int) ourKey);
        encodedStrings[161] = decodeString(930661881, 930660241, (int) ourKey);
        encodedStrings[162] = decodeString(930661882, 930653154, (int) ourKey);
        encodedStrings[163] = decodeString(930661883, 930669310, (int) ourKey);
        encodedStrings[164] = decodeString(930661884, 930662815, (int) ourKey);
        encodedStrings[165] = decodeString(930661885, 930669051, (int) ourKey);
        encodedStrings[166] = decodeString(930661886, 930673993, (int) ourKey);
        encodedStrings[167] = decodeString(930661887, -930662787, (int) ourKey);
        encodedStrings[168] = decodeString(930661872, 930656937, (int) ourKey);
        encodedStrings[169] = decodeString(930661873, -930675780, (int) ourKey);
        encodedStrings[170] = decodeString(930661874, 930676414, (int) ourKey);
        encodedStrings[171] = decodeString(930661875, 930671590, (int) ourKey);
        encodedStrings[172] = decodeString(930661876, -930654221, (int) ourKey);
        encodedStrings[173] = decodeString(930661877, -930651145, (int) ourKey);
        encodedStrings[174] = decodeString(930661878, 930654396, (int) ourKey);
        encodedStrings[175] = decodeString(930661879, 930651631, (int) ourKey);
        encodedStrings[176] = decodeString(930661864, -930665585, (int) ourKey);
        encodedStrings[177] = decodeString(930661865, -930652205, (int) ourKey);
        encodedStrings[178] = decodeString(930661866, 930653797, (int) ourKey);
        encodedStrings[179] = decodeString(930661867, -930672274, (int) ourKey);
        encodedStrings[180] = decodeString(930661868, -930660358, (int) ourKey);
        encodedStrings[181] = decodeString(930661869, 930667305, (int) ourKey);
        encodedStrings[182] = decodeString(930661870, -930676112, (int) ourKey);
        encodedStrings[183] = decodeString(930661871, 930673604, (int) ourKey);
        encodedStrings[184] = decodeString(930661856, 930648049, (int) ourKey);
        encodedStrings[185] = decodeString(930661857, -930667339, (int) ourKey);
        encodedStrings[186] = decodeString(930661858, 930657800, (int) ourKey);
        encodedStrings[187] = decodeString(930661859, 930649418, (int) ourKey);
        encodedStrings[188] = decodeString(930661860, 930656644, (int) ourKey);
        encodedStrings[189] = decodeString(930661861, 930665029, (int) ourKey);
        encodedStrings[190] = decodeString(930661862, -930648530, (int) ourKey);
        encodedStrings[191] = decodeString(930661863, -930655370, (int) ourKey);
        encodedStrings[192] = decodeString(930661784, 930649004, (int) ourKey);
        encodedStrings[193] = decodeString(930661785, 930668899, (int) ourKey);
        encodedStrings[194] = decodeString(930661786, 930644242, (int) ourKey);
        encodedStrings[195] = decodeString(930661787, -930668744, (int) ourKey);
        encodedStrings[196] = decodeString(930661788, 930662047, (int) ourKey);
        encodedStrings[197] = decodeString(930661789, -930652743, (int) ourKey);
        encodedStrings[198] = decodeString(930661790, -930666945, (int) ourKey);
        encodedStrings[199] = decodeString(930661791, 930652953, (int) ourKey);
        encodedStrings[200] = decodeString(930661776, -930655210, (int) ourKey);
        encodedStrings[201] = decodeString(930661777, -930655385, (int) ourKey);
        encodedStrings[202] = decodeString(930661778, -930651487, (int) ourKey);
        encodedStrings[203] = decodeString(930661779, 930657043, (int) ourKey);
        encodedStrings[204] = decodeString(930661780, -930675025, (int) ourKey);
        encodedStrings[205] = decodeString(930661781, -930657988, (int) ourKey);
        encodedStrings[206] = decodeString(930661782, -930655449, (int) ourKey);
        encodedStrings[207] = decodeString(930661783, -930646606, (int) ourKey);
        encodedStrings[208] = decodeString(930661768, -930657441, (int) ourKey);
        encodedStrings[209] = decodeString(930661769, -930664121, (int) ourKey);
        encodedStrings[210] = decodeString(930661770, -930648381, (int) ourKey);
        encodedStrings[211] = decodeString(930661771, 930674780, (int) ourKey);
        encodedStrings[212] = decodeString(930661772, -930671002, (int) ourKey);
        encodedStrings[213] = decodeString(930661773, -930667640, (int) ourKey);
        encodedStrings[214] = decodeString(930661774, 930662962, (int) ourKey);
        encodedStrings[215] = decodeString(930661775, 930654443, (int) ourKey);
        encodedStrings[216] = decodeString(930661760, -930656175, (int) ourKey);
        encodedStrings[217] = decodeString(930661761, -930644044, (int) ourKey);
        encodedStrings[218] = decodeString(930661762, 930664608, (int) ourKey);
        encodedStrings[219] = decodeString(930661763, 930661112, (int) ourKey);
        encodedStrings[220] = decodeString(930661764, 930654175, (int) ourKey);
        encodedStrings[221] = decodeString(930661765, 930673617, (int) ourKey);
        encodedStrings[222] = decodeString(930661766, -930653114, (int) ourKey);
        encodedStrings[223] = decodeString(930661767, 930658759, (int) ourKey);
        encodedStrings[224] = decodeString(930661816, 930644640, (int) ourKey);
        encodedStrings[225] = decodeString(930661817, 930662197, (int) ourKey);
        encodedStrings[226] = decodeString(930661818, 930648404, (int) ourKey);
        encodedStrings[227] = decodeString(930661819, -930650101, (int) ourKey);
        encodedStrings[228] = decodeString(930661820, -930649130, (int) ourKey);
        encodedStrings[229] = decodeString(930661821, 930654820, (int) ourKey);
        encodedStrings[230] = decodeString(930661822, -930647077, (int) ourKey);
        encodedStrings[231] = decodeString(930661823, -930658406, (int) ourKey);
        encodedStrings[232] = decodeString(930661808, -930668571, (int) ourKey);
        encodedStrings[233] = decodeString(930661809, -930658737, (int) ourKey);
        encodedStrings[234] = decodeString(930661810, -930671464, (int) ourKey);
        encodedStrings[235] = decodeString(930661811, -930672642, (int) ourKey);
        encodedStrings[236] = decodeString(930661812, -930668359, (int) ourKey);
        encodedStrings[237] = decodeString(930661813, -930651457, (int) ourKey);
        encodedStrings[238] = decodeString(930661814, 930651778, (int) ourKey);
        encodedStrings[239] = decodeString(930661815, 930672420, (int) ourKey);
        encodedStrings[240] = decodeString(930661800, -930669088, (int) ourKey);
        encodedStrings[241] = decodeString(930661801, 930653770, (int) ourKey);
        encodedStrings[242] = decodeString(930661802, -930676104, (int) ourKey);
        encodedStrings[243] = decodeString(930661803, 930672671, (int) ourKey);
        encodedStrings[244] = decodeString(930661804, -930664964, (int) ourKey);
        encodedStrings[245] = decodeString(930661805, 930658519, (int) ourKey);
        encodedStrings[246] = decodeString(930661806, 930653554, (int) ourKey);
        encodedStrings[247] = decodeString(930661807, -930655798, (int) ourKey);
        encodedStrings[248] = decodeString(930661792, 930645438, (int) ourKey);
        encodedStrings[249] = decodeString(930661793, -930663069, (int) ourKey);
        encodedStrings[250] = decodeString(930661794, -930652255, (int) ourKey);
        encodedStrings[251] = decodeString(930661795, 930654536, (int) ourKey);
        encodedStrings[252] = decodeString(930661796, -930654912, (int) ourKey);
        encodedStrings[253] = decodeString(930661797, -930656552, (int) ourKey);
        encodedStrings[254] = decodeString(930661798, 930664225, (int) ourKey);
        encodedStrings[255] = decodeString(930661799, 930658378, (int) ourKey);
        encodedStrings[256] = decodeString(930661464, 930658214, (int) ourKey);
        encodedStrings[257] = decodeString(930661465, 930657993, (int) ourKey);
        encodedStrings[258] = decodeString(930661466, -930651982, (int) ourKey);
        encodedStrings[259] = decodeString(930661467, 930665000, (int) ourKey);
        encodedStrings[260] = decodeString(930661468, -930673771, (int) ourKey);
        encodedStrings[261] = decodeString(930661469, -930660413, (int) ourKey);
        encodedStrings[262] = decodeString(930661470, -930647102, (int) ourKey);
        encodedStrings[263] = decodeString(930661471, -930660335, (int) ourKey);
        encodedStrings[264] = decodeString(930661456, 930675251, (int) ourKey);
        encodedStrings[265] = decodeString(930661457, 930661701, (int) ourKey);
        encodedStrings[266] = decodeString(930661458, 930659180, (int) ourKey);
        encodedStrings[267] = decodeString(930661459, -930672042, (int) ourKey);
        encodedStrings[268] = decodeString(930661460, -930649883, (int) ourKey);
        encodedStrings[269] = decodeString(930661461, -930648637, (int) ourKey);
        encodedStrings[270] = decodeString(930661462, 930669131, (int) ourKey);
        encodedStrings[271] = decodeString(930661463, 930675129, (int) ourKey);
        encodedStrings[272] = decodeString(930661448, 930665254, (int) ourKey);
        encodedStrings[273] = decodeString(930661449, -930668282, (int) ourKey);
        encodedStrings[274] = decodeString(930661450, -930644947, (int) ourKey);
        encodedStrings[275] = decodeString(930661451, 930676085, (int) ourKey);
        encodedStrings[276] = decodeString(930661452, -930667047, (int) ourKey);
        encodedStrings[277] = decodeString(930661453, -930661832, (int) ourKey);
        encodedStrings[278] = decodeString(930661454, -930659115, (int) ourKey);
        encodedStrings[279] = decodeString(930661455, 930667771, (int) ourKey);
        encodedStrings[280] = decodeString(930661440, 930657228, (int) ourKey);
        encodedStrings[281] = decodeString(930661441, -930650782, (int) ourKey);
        encodedStrings[282] = decodeString(930661442, 930669392, (int) ourKey);
        encodedStrings[283] = decodeString(930661443, -930668106, (int) ourKey);
        encodedStrings[284] = decodeString(930661444, 930654745, (int) ourKey);
        encodedStrings[285] = decodeString(930661445, -930669287, (int) ourKey);
        encodedStrings[286] = decodeString(930661446, 930659134, (int) ourKey);
        encodedStrings[287] = decodeString(930661447, 930651949, (int) ourKey);
        encodedStrings[288] = decodeString(930661496, 930658580, (int) ourKey);
        encodedStrings[289] = decodeString(930661497, 930668212, (int) ourKey);
        encodedStrings[290] = decodeString(930661498, 930647341, (int) ourKey);
        encodedStrings[291] = decodeString(930661499, -930655751, (int) ourKey);
        encodedStrings[292] = decodeString(930661500, 930647797, (int) ourKey);
        encodedStrings[293] = decodeString(930661501, 930661636, (int) ourKey);
        encodedStrings[294] = decodeString(930661502, -930644375, (int) ourKey);
        encodedStrings[295] = decodeString(930661503, 930674005, (int) ourKey);
        encodedStrings[296] = decodeString(930661488, -930668783, (int) ourKey);
        encodedStrings[297] = decodeString(930661489, -930665307, (int) ourKey);
        encodedStrings[298] = decodeString(930661490, -930644130, (int) ourKey);
        encodedStrings[299] = decodeString(930661491, -930671845, (int) ourKey);
        encodedStrings[300] = decodeString(930661492, -930668282, (int) ourKey);
        encodedStrings[301] = decodeString(930661493, 930647812, (int) ourKey);
        encodedStrings[302] = decodeString(930661494, -930663115, (int) ourKey);
        encodedStrings[303] = decodeString(930661495, -930665893, (int) ourKey);
        encodedStrings[304] = decodeString(930661480, 930653391, (int) ourKey);
        encodedStrings[305] = decodeString(930661481, 930671820, (int) ourKey);
        encodedStrings[306] = decodeString(930661482, 930653030, (int) ourKey);
        encodedStrings[307] = decodeString(930661483, 930671624, (int) ourKey);
        encodedStrings[308] = decodeString(930661484, -930650682, (int) ourKey);
        encodedStrings[309] = decodeString(930661485, 930650407, (int) ourKey);
        encodedStrings[310] = decodeString(930661486, 930661957, (int) ourKey);
        encodedStrings[311] = decodeString(930661487, -930672377, (int) ourKey);
        encodedStrings[312] = decodeString(930661472, 930657101, (int) ourKey);
        encodedStrings[313] = decodeString(930661473, -930654939, (int) ourKey);
        encodedStrings[314] = decodeString(930661474, 930667669, (int) ourKey);
        encodedStrings[315] = decodeString(930661475, 930660484, (int) ourKey);
        encodedStrings[316] = decodeString(930661476, -930653876, (int) ourKey);
        encodedStrings[317] = decodeString(930661477, 930664305, (int) ourKey);
        encodedStrings[318] = decodeString(930661478, -930672100, (int) ourKey);
        encodedStrings[319] = decodeString(930661479, 930646834, (int) ourKey);
        encodedStrings[320] = decodeString(930661400, 930646262, (int) ourKey);
        encodedStrings[321] = decodeString(930661401, -930668883, (int) ourKey);
        encodedStrings[322] = decodeString(930661402, -930661345, (int) ourKey);
        encodedStrings[323] = decodeString(930661403, 930675076, (int) ourKey);
        encodedStrings[324] = decodeString(930661404, 930673043, (int) ourKey);
        encodedStrings[325] = decodeString(930661405, -930663922, (int) ourKey);
        encodedStrings[326] = decodeString(930661406, -930644570, (int) ourKey);
        encodedStrings[327] = decodeString(930661407, 930669197, (int) ourKey);
        encodedStrings[328] = decodeString(930661392, -930668165, (int) ourKey);
        encodedStrings[329] = decodeString(930661393, 930655920, (int) ourKey);
        encodedStrings[330] = decodeString(930661394, 930650943, (int) ourKey);
        encodedStrings[331] = decodeString(930661395, 930658313, (int) ourKey);
        encodedStrings[332] = decodeString(930661396, 930676619, (int) ourKey);
        encodedStrings[333] = decodeString(930661397, -930650568, (int) ourKey);
        encodedStrings[334] = decodeString(930661398, 930646344, (int) ourKey);
        encodedStrings[335] = decodeString(930661399, 930663719, (int) ourKey);
        encodedStrings[336] = decodeString(930661384, 930664785, (int) ourKey);
        encodedStrings[337] = decodeString(930661385, -930663843, (int) ourKey);
        encodedStrings[338] = decodeString(930661386, 930645029, (int) ourKey);
        encodedStrings[339] = decodeString(930661387, 930656353, (int) ourKey);
        encodedStrings[340] = decodeString(930661388, 930646953, (int) ourKey);
        encodedStrings[341] = decodeString(930661389, 930669839, (int) ourKey);
        encodedStrings[342] = decodeString(930661390, 930652212, (int) ourKey);
        encodedStrings[343] = decodeString(930661391, -930667924, (int) ourKey);
        encodedStrings[344] = decodeString(930661376, -930662838, (int) ourKey);
        encodedStrings[345] = decodeString(930661377, -930648148, (int) ourKey);
        encodedStrings[346] = decodeString(930661378, -930667938, (int) ourKey);
        encodedStrings[347] = decodeString(930661379, -930655870, (int) ourKey);
        encodedStrings[348] = decodeString(930661380, 930653060, (int) ourKey);
        encodedStrings[349] = decodeString(930661381, -930667226, (int) ourKey);
        encodedStrings[350] = decodeString(930661382, 930672582, (int) ourKey);
        encodedStrings[351] = decodeString(930661383, 930676700, (int) ourKey);
        encodedStrings[352] = decodeString(930661432, -930668588, (int) ourKey);
        encodedStrings[353] = decodeString(930661433, -930655202, (int) ourKey);
        encodedStrings[354] = decodeString(930661434, 930657357, (int) ourKey);
        encodedStrings[355] = decodeString(930661435, -930657848, (int) ourKey);
        encodedStrings[356] = decodeString(930661436, -930675278, (int) ourKey);
        encodedStrings[357] = decodeString(930661437, 930644203, (int) ourKey);
        encodedStrings[358] = decodeString(930661438, -930644915, (int) ourKey);
        encodedStrings[359] = decodeString(930661439, -930659685, (int) ourKey);
        encodedStrings[360] = decodeString(930661424, -930672569, (int) ourKey);
        encodedStrings[361] = decodeString(930661425, -930659367, (int) ourKey);
        encodedStrings[362] = decodeString(930661426, -930653562, (int) ourKey);
        encodedStrings[363] = decodeString(930661427, -930649859, (int) ourKey);
        encodedStrings[364] = decodeString(930661428, 930647474, (int) ourKey);
        encodedStrings[365] = decodeString(930661429, -930650951, (int) ourKey);
        encodedStrings[366] = decodeString(930661430, -930672287, (int) ourKey);
        encodedStrings[367] = decodeString(930661431, 930658197, (int) ourKey);
        encodedStrings[368] = decodeString(930661416, -930649571, (int) ourKey);
        encodedStrings[369] = decodeString(930661417, 930659872, (int) ourKey);
        encodedStrings[370] = decodeString(930661418, -930669661, (int) ourKey);
        encodedStrings[371] = decodeString(930661419, 930652525, (int) ourKey);
        encodedStrings[372] = decodeString(930661420, 930651599, (int) ourKey);
        encodedStrings[373] = decodeString(930661421, 930669895, (int) ourKey);
        encodedStrings[374] = decodeString(930661422, -930674034, (int) ourKey);
        encodedStrings[375] = decodeString(930661423, 930659052, (int) ourKey);
        encodedStrings[376] = decodeString(930661408, 930667958, (int) ourKey);
        encodedStrings[377] = decodeString(930661409, 930647393, (int) ourKey);
        encodedStrings[378] = decodeString(930661410, -930646583, (int) ourKey);
        encodedStrings[379] = decodeString(930661411, -930663513, (int) ourKey);
        encodedStrings[380] = decodeString(930661412, -930648531, (int) ourKey);
        encodedStrings[381] = decodeString(930661413, -930666603, (int) ourKey);
        encodedStrings[382] = decodeString(930661414, -930673452, (int) ourKey);
        encodedStrings[383] = decodeString(930661415, 930657323, (int) ourKey);
        encodedStrings[384] = decodeString(930661592, -930659332, (int) ourKey);
        encodedStrings[385] = decodeString(930661593, -930675176, (int) ourKey);
        encodedStrings[386] = decodeString(930661594, 930659739, (int) ourKey);
        encodedStrings[387] = decodeString(930661595, 930656818, (int) ourKey);
        encodedStrings[388] = decodeString(930661596, -930670951, (int) ourKey);
        encodedStrings[389] = decodeString(930661597, -930675808, (int) ourKey);
        encodedStrings[390] = decodeString(930661598, -930661567, (int) ourKey);
        encodedStrings[391] = decodeString(930661599, -930653372, (int) ourKey);
        encodedStrings[392] = decodeString(930661584, 930673261, (int) ourKey);
        encodedStrings[393] = decodeString(930661585, 930675871, (int) ourKey);
        encodedStrings[394] = decodeString(930661586, 930648732, (int) ourKey);
        encodedStrings[395] = decodeString(930661587, 930666605, (int) ourKey);
        encodedStrings[396] = decodeString(930661588, -930666198, (int) ourKey);
        encodedStrings[397] = decodeString(930661589, 930667105, (int) ourKey);
        encodedStrings[398] = decodeString(930661590, 930665217, (int) ourKey);
        encodedStrings[399] = decodeString(930661591, -930656218, (int) ourKey);
        encodedStrings[400] = decodeString(930661576, 930658418, (int) ourKey);
        encodedStrings[401] = decodeString(930661577, 930653620, (int) ourKey);
        encodedStrings[402] = decodeString(930661578, -930651308, (int) ourKey);
        encodedStrings[403] = decodeString(930661579, -930663742, (int) ourKey);
        encodedStrings[404] = decodeString(930661580, -930647506, (int) ourKey);
        encodedStrings[405] = decodeString(930661581, -930670622, (int) ourKey);
        encodedStrings[406] = decodeString(930661582, -930649930, (int) ourKey);
        encodedStrings[407] = decodeString(930661583, -930655501, (int) ourKey);
        encodedStrings[408] = decodeString(930661568, 930669064, (int) ourKey);
        encodedStrings[409] = decodeString(930661569, 930651505, (int) ourKey);
        encodedStrings[410] = decodeString(930661570, 930656026, (int) ourKey);
        encodedStrings[411] = decodeString(930661571, -930676494, (int) ourKey);
        encodedStrings[412] = decodeString(930661572, 930645031, (int) ourKey);
        encodedStrings[413] = decodeString(930661573, 930651388, (int) ourKey);
        encodedStrings[414] = decodeString(930661574, 930670095, (int) ourKey);
        encodedStrings[415] = decodeString(930661575, 930657160, (int) ourKey);
        encodedStrings[416] = decodeString(930661624, -930663103, (int) ourKey);
        encodedStrings[417] = decodeString(930661625, 930672248, (int) ourKey);
        encodedStrings[418] = decodeString(930661626, -930654366, (int) ourKey);
        encodedStrings[419] = decodeString(930661627, 930656450, (int) ourKey);
        encodedStrings[420] = decodeString(930661628, -930645119, (int) ourKey);
        encodedStrings[421] = decodeString(930661629, -930673034, (int) ourKey);
        encodedStrings[422] = decodeString(930661630, 930648636, (int) ourKey);
        encodedStrings[423] = decodeString(930661631, 930675920, (int) ourKey);
        encodedStrings[424] = decodeString(930661616, 930670783, (int) ourKey);
        encodedStrings[425] = decodeString(930661617, -930662366, (int) ourKey);
        encodedStrings[426] = decodeString(930661618, -930672867, (int) ourKey);
        encodedStrings[427] = decodeString(930661619, 930667892, (int) ourKey);
        encodedStrings[428] = decodeString(930661620, 930675349, (int) ourKey);
        encodedStrings[429] = decodeString(930661621, -930658254, (int) ourKey);
        encodedStrings[430] = decodeString(930661622, 930652528, (int) ourKey);
        encodedStrings[431] = decodeString(930661623, -930651404, (int) ourKey);
        encodedStrings[432] = decodeString(930661608, -930646026, (int) ourKey);
        encodedStrings[433] = decodeString(930661609, -930673703, (int) ourKey);
        encodedStrings[434] = decodeString(930661610, -930659445, (int) ourKey);
        encodedStrings[435] = decodeString(930661611, -930650027, (int) ourKey);
        encodedStrings[436] = decodeString(930661612, 930653203, (int) ourKey);
        encodedStrings[437] = decodeString(930661613, 930668607, (int) ourKey);
        encodedStrings[438] = decodeString(930661614, -930660486, (int) ourKey);
        encodedStrings[439] = decodeString(930661615, 930644087, (int) ourKey);
        encodedStrings[440] = decodeString(930661600, -930672796, (int) ourKey);
        encodedStrings[441] = decodeString(930661601, -930646994, (int) ourKey);
        encodedStrings[442] = decodeString(930661602, 930670507, (int) ourKey);
        encodedStrings[443] = decodeString(930661603, -930644063, (int) ourKey);
        encodedStrings[444] = decodeString(930661604, 930656575, (int) ourKey);
        encodedStrings[445] = decodeString(930661605, -930647982, (int) ourKey);
        encodedStrings[446] = decodeString(930661606, -930658105, (int) ourKey);
        encodedStrings[447] = decodeString(930661607, -930667162, (int) ourKey);
        encodedStrings[448] = decodeString(930661528, 930658744, (int) ourKey);
        encodedStrings[449] = decodeString(930661529, -930661284, (int) ourKey);
        encodedStrings[450] = decodeString(930661530, 930659574, (int) ourKey);
        encodedStrings[451] = decodeString(930661531, 930644867, (int) ourKey);
        encodedStrings[452] = decodeString(930661532, 930657707, (int) ourKey);
        encodedStrings[453] = decodeString(930661533, -930658994, (int) ourKey);
        encodedStrings[454] = decodeString(930661534, 930647283, (int) ourKey);
        encodedStrings[455] = decodeString(930661535, -930655915, (int) ourKey);
        encodedStrings[456] = decodeString(930661520, -930671538, (int) ourKey);
        encodedStrings[457] = decodeString(930661521, 930646271, (int) ourKey);
        encodedStrings[458] = decodeString(930661522, 930672384, (int) ourKey);
        encodedStrings[459] = decodeString(930661523, 930656068, (int) ourKey);
        encodedStrings[460] = decodeString(930661524, 930650788, (int) ourKey);
        encodedStrings[461] = decodeString(930661525, 930644609, (int) ourKey);
        encodedStrings[462] = decodeString(930661526, 930664920, (int) ourKey);
        encodedStrings[463] = decodeString(930661527, -930668021, (int) ourKey);
        encodedStrings[464] = decodeString(930661512, -930670592, (int) ourKey);
        encodedStrings[465] = decodeString(930661513, 930652107, (int) ourKey);
        encodedStrings[466] = decodeString(930661514, 930655992, (int) ourKey);
        encodedStrings[467] = decodeString(930661515, -930655766, (int) ourKey);
        encodedStrings[468] = decodeString(930661516, -930672793, (int) ourKey);
        encodedStrings[469] = decodeString(930661517, 930651796, (int) ourKey);
        encodedStrings[470] = decodeString(930661518, 930676652, (int) ourKey);
        encodedStrings[471] = decodeString(930661519, 930662851, (int) ourKey);
        encodedStrings[472] = decodeString(930661504, -930650398, (int) ourKey);
        encodedStrings[473] = decodeString(930661505, -930648456, (int) ourKey);
        encodedStrings[474] = decodeString(930661506, 930664906, (int) ourKey);
        encodedStrings[475] = decodeString(930661507, -930667289, (int) ourKey);
        encodedStrings[476] = decodeString(930661508, 930652233, (int) ourKey);
        encodedStrings[477] = decodeString(930661509, 930673775, (int) ourKey);
        encodedStrings[478] = decodeString(930661510, 930661138, (int) ourKey);
        encodedStrings[479] = decodeString(930661511, 930675819, (int) ourKey);
        encodedStrings[480] = decodeString(930661560, 930661161, (int) ourKey);
        encodedStrings[481] = decodeString(930661561, -930675194, (int) ourKey);
        encodedStrings[482] = decodeString(930661562, 930655182, (int) ourKey);
        encodedStrings[483] = decodeString(930661563, -930647731, (int) ourKey);
        encodedStrings[484] = decodeString(930661564, 930664204, (int) ourKey);
        encodedStrings[485] = decodeString(930661565, 930653860, (int) ourKey);
        encodedStrings[486] = decodeString(930661566, -930659365, (int) ourKey);
        encodedStrings[487] = decodeString(930661567, -930662355, (int) ourKey);
        encodedStrings[488] = decodeString(930661552, -930647015, (int) ourKey);
        encodedStrings[489] = decodeString(930661553, 930676373, (int) ourKey);
        encodedStrings[490] = decodeString(930661554, 930659361, (int) ourKey);
        encodedStrings[491] = decodeString(930661555, -930662284, (int) ourKey);
        encodedStrings[492] = decodeString(930661556, 930646432, (int) ourKey);
        encodedStrings[493] = decodeString(930661557, 930668711, (int) ourKey);
        encodedStrings[494] = decodeString(930661558, 930644181, (int) ourKey);
        encodedStrings[495] = decodeString(930661559, -930669198, (int) ourKey);
        encodedStrings[496] = decodeString(930661544, 930649349, (int) ourKey);
        encodedStrings[497] = decodeString(930661545, -930658003, (int) ourKey);
        encodedStrings[498] = decodeString(930661546, -930668211, (int) ourKey);
        encodedStrings[499] = decodeString(930661547, -930675173, (int) ourKey);
        encodedStrings[500] = decodeString(930661548, -930676299, (int) ourKey);
        encodedStrings[501] = decodeString(930661549, -930655343, (int) ourKey);
        encodedStrings[502] = decodeString(930661550, 930661234, (int) ourKey);
        encodedStrings[503] = decodeString(930661551, -930663335, (int) ourKey);
        encodedStrings[504] = decodeString(930661536, -930675173, (int) ourKey);
        encodedStrings[505] = decodeString(930661537, -930658452, (int) ourKey);
        encodedStrings[506] = decodeString(930661538, -930666028, (int) ourKey);
        encodedStrings[507] = decodeString(930661539, -930676405, (int) ourKey);
        encodedStrings[508] = decodeString(930661540, -930656913, (int) ourKey);
        encodedStrings[509] = decodeString(930661541, 930658892, (int) ourKey);
        encodedStrings[510] = decodeString(930661542, 930648795, (int) ourKey);
        encodedStrings[511] = decodeString(930661543, 930654858, (int) ourKey);
        encodedStrings[512] = decodeString(930662232, -930644359, (int) ourKey);
        encodedStrings[513] = decodeString(930662233, 930652435, (int) ourKey);
        encodedStrings[514] = decodeString(930662234, 930653984, (int) ourKey);
        encodedStrings[515] = decodeString(930662235, 930665127, (int) ourKey);
        encodedStrings[516] = decodeString(930662236, 930654171, (int) ourKey);
        encodedStrings[517] = decodeString(930662237, 930647993, (int) ourKey);
        encodedStrings[518] = decodeString(930662238, 930669761, (int) ourKey);
        encodedStrings[519] = decodeString(930662239, 930650286, (int) ourKey);
        encodedStrings[520] = decodeString(930662224, -930644346, (int) ourKey);
        encodedStrings[521] = decodeString(930662225, -930675999, (int) ourKey);
        encodedStrings[522] = decodeString(930662226, 930667669, (int) ourKey);
        encodedStrings[523] = decodeString(930662227, -930655994, (int) ourKey);
        encodedStrings[524] = decodeString(930662228, -930644629, (int) ourKey);
        encodedStrings[525] = decodeString(930662229, 930673897, (int) ourKey);
        encodedStrings[526] = decodeString(930662230, -930645985, (int) ourKey);
        encodedStrings[527] = decodeString(930662231, -930646868, (int) ourKey);
        encodedStrings[528] = decodeString(930662216, -930654871, (int) ourKey);
        encodedStrings[529] = decodeString(930662217, -930662810, (int) ourKey);
        encodedStrings[530] = decodeString(930662218, 930661393, (int) ourKey);
        encodedStrings[531] = decodeString(930662219, -930657623, (int) ourKey);
        encodedStrings[532] = decodeString(930662220, -930667386, (int) ourKey);
        encodedStrings[533] = decodeString(930662221, -930646532, (int) ourKey);
        encodedStrings[534] = decodeString(930662222, 930667683, (int) ourKey);
        encodedStrings[535] = decodeString(930662223, 930673708, (int) ourKey);
        // Slot 536 is the last, matching the 537-entry arrays allocated in the static block.
        // Adding an entry means enlarging both arrays there, or this assignment throws
        // ArrayIndexOutOfBoundsException during initTables.
        encodedStrings[536] = decodeString(930662208, -930656296, (int) ourKey);
    }

    // Decodes the string at the index packed into key/salt, caches it and returns that index.
    private static int decodeString(long key, long salt) {
        // ORs salt shifted left by 48 with salt itself and XORs the result into key, so salt
        // touches both the low bits and the top bits. With salt 0, which every internal
        // resolveClass call passes, combined is simply key.
        long combined = key ^ (salt << 48 | salt);
        // The unsigned shift keeps the top 18 bits as the slot number. Keys must be built so that
        // this lands in 0..536; a larger value throws ArrayIndexOutOfBoundsException on the next
        // line.
        int index = (int) (combined >>> 46);
        // This is the cache check. Once a slot's text has been decoded, or was preset for a
        // primitive, the index comes straight back, so the XOR work below runs at most once per
        // slot.
        if (decodedStrings[index] != null) return index;

        Object encoded = encodedStrings[index];
        // A null entry, or one already replaced by a Class, Field or Method, has nothing to
        // decode. Its index is returned as is, and callers decide what to do with the object they
        // find in encodedStrings.
        if (!(encoded instanceof String)) return index;

        // compute base from tag
        int tag = (int) ((combined >>> 42) & 0x3FL);
        int base;
        // The 64 arms form a permutation: every tag maps to a different base in 0..63. The tag is
        // masked to six bits, so the default arm is reached only for tag 63.
        switch (tag) {
            case 0: base = 27; break;
            case 1: base = 20; break;
            case 2: base = 30; break;
            case 3: base = 11; break;
            case 4: base = 24; break;
            case 5: base = 22; break;
            case 6: base = 4; break;
            case 7: base = 52; break;
            case 8: base = 6; break;
            case 9: base = 55; break;
            case 10: base = 10; break;
            case 11: base = 37; break;
            case 12: base = 9; break;
            case 13: base = 57; break;
            case 14: base = 54; break;
            case 15: base = 31; break;
            case 16: base = 21; break;
            case 17: base = 26; break;
            case 18: base = 36; break;
            case 19: base = 3; break;
            case 20: base = 47; break;
            case 21: base = 29; break;
            case 22: base = 39; break;
            case 23: base = 14; break;
            case 24: base = 19; break;
            case 25: base = 12; break;
            case 26: base = 63; break;
            case 27: base = 34; break;
            case 28: base = 53; break;
            case 29: base = 59; break;
            case 30: base = 41; break;
            case 31: base = 38; break;
            case 32: base = 1; break;
            case 33: base = 25; break;
            case 34: base = 51; break;
            case 35: base = 18; break;
            case 36: base = 58; break;
            case 37: base = 40; break;
            case 38: base = 7; break;
            case 39: base = 44; break;
            case 40: base = 0; break;
            case 41: base = 35; break;
            case 42: base = 45; break;
            case 43: base = 2; break;
            case 44: base = 43; break;
            case 45: base = 49; break;
            case 46: base = 5; break;
            case 47: base = 48; break;
            case 48: base = 13; break;
            case 49: base = 56; break;
            case 50: base = 28; break;
            case 51: base = 8; break;
            case 52: base = 33; break;
            case 53: base = 50; break;
            case 54: base = 23; break;
            case 55: base = 46; break;
            case 56: base = 15; break;
            case 57: base = 16; break;
            case 58: base = 62; break;
            case 59: base = 17; break;
            case 60: base = 60; break;
            case 61: base = 32; break;
            case 62: base = 42; break;
            default: base = 61; break;
        }

        // Six 7-bit subkeys come from the low 42 bits of combined, most significant first: keys[0]
        // from bits 35..41 and keys[5] from bits 0..6.
        int[] keys = new int[6];
        for (int i = 0; i < keys.length; i++) {
            // For i = 0 the shift is 7 * (6 - 1 - 0) = 35, and for i = 5 it is 0. Changing the
            // array length would change every shift.
            int shift = 7 * (keys.length - 1 - i);
            // Subtracting base wraps modulo 128. A field of 5 with base 27 gives 5 - 27 = -22,
            // which the next line corrects to 106, so every subkey stays in 0..127.
            int v = (int) ((combined >>> shift) & 0x7FL) - base;
            if (v < 0) v += 128;
            keys[i] = v;
        }

        // toCharArray returns a copy. The text in encodedStrings stays as it was, so resolveClass
        // and the member resolvers still see the slot as unresolved and read the decoded form from
        // decodedStrings.
        char[] chars = ((String) encoded).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Subkeys repeat every six characters; for example, character 7 uses keys[7 % 6] =
            // keys[1].
            int k = keys[i % keys.length];
            // A zero subkey ends decoding at that character, leaving it and every later character
            // as stored. A field exactly equal to base produces such a zero, and if keys[0] is
            // zero the whole text passes through unchanged.
            if (k == 0) break;
            // The subkeys are below 128, so the XOR flips only the low seven bits of each char and
            // leaves any higher bits as they were.
            chars[i] ^= k;
        }

        // Storing the result is what makes the cache check above hit on the next call for this
        // slot.
        decodedStrings[index] = new String(chars);
        return index;
    }

  /**
   * This is computed during class initialization from the same chained yh.a(...).a(...) call
   * pattern that initTables uses. It runs before the static block below, because static
   * initializers execute in textual order.
   */
  private static final long seedValue = yh.a(4361460754371585333L, 7592117712291476659L, null).a(144388085092613L);
  /**
   * Source text for the three-int decoder, one entry per 16-bit slot. The entry at a slot is read
   * only until that slot has a decoded name.
   */
  private static final String[] encodedNames;
  /**
   * Memo of decoded names per 16-bit slot. A non-null entry is returned without touching
   * encodedNames again.
   */
  private static final String[] decodedNames;

  static {
    // Both slot tables have to exist before initTables writes into them. Their length of 537 sets
    // the range that a key's top 18 bits may select.
    encodedStrings = new Object[537];
    decodedStrings = new String[537];
    // 65536 entries cover every value of the index masked with 0xffff in the three-int
    // decodeString, so that index can never fall outside these arrays.
    encodedNames = new String[65536];
    decodedNames = new String[65536];
  }
  /**
   * Decodes and memoizes the name at slot (i ^ k ^ 0x4df9) & 0xffff. j ^ k seeds two byte-wide
   * rolling keys, so j only shapes the keystream and never changes which slot is read.
   */
  private static String decodeString(int i, int j, int k) {
    // Only the low 16 bits of i ^ k survive. For example, i = 0x12345678 with k = 0 gives 0x5678 ^
    // 0x4df9 = 0x1b81.
    int index = (i ^ k ^ 0x000004df9) & 0x0000ffff;
    // The body always stores a non-null string, so the loop runs at most once. A slot decoded
    // before skips straight to the return.
    while (decodedNames[index] == null) {
      // The switch below reads cs[0], so every stored name must have at least one character.
      // Working on the copy from toCharArray leaves encodedNames itself unchanged.
      final char[] cs = encodedNames[index].toCharArray();
      int k1;
      // the first character selects the starting offset of the key stream
      switch (cs[0] & 0xff) {
      case 0x00: k1 = 89; break;
      case 0x01: k1 = 191; break;
      case 0x02: k1 = 95; break;
      case 0x03: k1 = 2; break;
      case 0x04: k1 = 10; break;
      case 0x05: k1 = 170; break;
      case 0x06: k1 = 4; break;
      case 0x07: k1 = 50; break;
      case 0x08: k1 = 116; break;
      case 0x09: k1 = 228; break;
      case 0x0a: k1 = 29; break;
      case 0x0b: k1 = 92; break;
      case 0x0c: k1 = 247; break;
      case 0x0d: k1 = 0; break;
      case 0x0e: k1 = 179; break;
      case 0x0f: k1 = 141; break;
      case 0x10: k1 = 220; break;
      case 0x11: k1 = 229; break;
      case 0x12: k1 = 140; break;
      case 0x13: k1 = 132; break;
      case 0x14: k1 = 20; break;
      case 0x15: k1 = 172; break;
      case 0x16: k1 = 93; break;
      case 0x17: k1 = 156; break;
      case 0x18: k1 = 215; break;
      case 0x19: k1 = 227; break;
      case 0x1a: k1 = 241; break;
      case 0x1b: k1 = 144; break;
      case 0x1c: k1 = 231; break;
      case 0x1d: k1 = 250; break;
      case 0x1e: k1 = 195; break;
      case 0x1f: k1 = 205; break;
      case 0x20: k1 = 199; break;
      case 0x21: k1 = 178; break;
      case 0x22: k1 = 19; break;
      case 0x23: k1 = 177; break;
      case 0x24: k1 = 56; break;
      case 0x25: k1 = 123; break;
      case 0x26: k1 = 96; break;
      case 0x27: k1 = 232; break;
      case 0x28: k1 = 48; break;
      case 0x29: k1 = 185; break;
      case 0x2a: k1 = 16; break;
      case 0x2b: k1 = 213; break;
      case 0x2c: k1 = 12; break;
      case 0x2d: k1 = 122; break;
      case 0x2e: k1 = 78; break;
      case 0x2f: k1 = 101; break;
      case 0x30: k1 = 138; break;
      case 0x31: k1 = 149; break;
      case 0x32: k1 = 1; break;
      case 0x33: k1 = 119; break;
      case 0x34: k1 = 204; break;
      case 0x35: k1 = 192; break;
      case 0x36: k1 = 112; break;
      case 0x37: k1 = 145; break;
      case 0x38: k1 = 11; break;
      case 0x39: k1 = 221; break;
      case 0x3a: k1 = 27; break;
      case 0x3b: k1 = 91; break;
      case 0x3c: k1 = 39; break;
      case 0x3d: k1 = 230; break;
      case 0x3e: k1 = 127; break;
      case 0x3f: k1 = 42; break;
      case 0x40: k1 = 166; break;
      case 0x41: k1 = 61; break;
      case 0x42: k1 = 88; break;
      case 0x43: k1 = 239; break;
      case 0x44: k1 = 113; break;
      case 0x45: k1 = 238; break;
      case 0x46: k1 = 15; break;
      case 0x47: k1 = 218; break;
      case 0x48: k1 = 162; break;
      case 0x49: k1 = 194; break;
      case 0x4a: k1 = 99; break;
      case 0x4b: k1 = 7; break;
      case 0x4c: k1 = 226; break;
      case 0x4d: k1 = 111; break;
      case 0x4e: k1 = 251; break;
      case 0x4f: k1 = 208; break;
      case 0x50: k1 = 253; break;
      case 0x51: k1 = 66; break;
      case 0x52: k1 = 249; break;
      case 0x53: k1 = 97; break;
      case 0x54: k1 = 182; break;
      case 0x55: k1 = 33; break;
      case 0x56: k1 = 207; break;
      case 0x57: k1 = 31; break;
      case 0x58: k1 = 130; break;
      case 0x59: k1 = 125; break;
      case 0x5a: k1 = 254; break;
      case 0x5b: k1 = 98; break;
      case 0x5c: k1 = 21; break;
      case 0x5d: k1 = 240; break;
      case 0x5e: k1 = 79; break;
      case 0x5f: k1 = 150; break;
      case 0x60: k1 = 32; break;
      case 0x61: k1 = 109; break;
      case 0x62: k1 = 234; break;
      case 0x63: k1 = 70; break;
      case 0x64: k1 = 143; break;
      case 0x65: k1 = 139; break;
      case 0x66: k1 = 40; break;
      case 0x67: k1 = 18; break;
      case 0x68: k1 = 43; break;
      case 0x69: k1 = 64; break;
      case 0x6a: k1 = 36; break;
      case 0x6b: k1 = 157; break;
      case 0x6c: k1 = 124; break;
      case 0x6d: k1 = 28; break;
      case 0x6e: k1 = 255; break;
      case 0x6f: k1 = 103; break;
      case 0x70: k1 = 129; break;
      case 0x71: k1 = 71; break;
      case 0x72: k1 = 84; break;
      case 0x73: k1 = 115; break;
      case 0x74: k1 = 211; break;
      case 0x75: k1 = 173; break;
      case 0x76: k1 = 135; break;
      case 0x77: k1 = 147; break;
      case 0x78: k1 = 110; break;
      case 0x79: k1 = 154; break;
      case 0x7a: k1 = 126; break;
      case 0x7b: k1 = 137; break;
      case 0x7c: k1 = 252; break;
      case 0x7d: k1 = 159; break;
      case 0x7e: k1 = 153; break;
      case 0x7f: k1 = 76; break;
      case 0x80: k1 = 176; break;
      case 0x81: k1 = 242; break;
      case 0x82: k1 = 81; break;
      case 0x83: k1 = 188; break;
      case 0x84: k1 = 233; break;
      case 0x85: k1 = 59; break;
      case 0x86: k1 = 49; break;
      case 0x87: k1 = 74; break;
      case 0x88: k1 = 120; break;
      case 0x89: k1 = 9; break;
      case 0x8a: k1 = 102; break;
      case 0x8b: k1 = 152; break;
      case 0x8c: k1 = 83; break;
      case 0x8d: k1 = 161; break;
      case 0x8e: k1 = 65; break;
      case 0x8f: k1 = 151; break;
      case 0x90: k1 = 24; break;
      case 0x91: k1 = 169; break;
      case 0x92: k1 = 203; break;
      case 0x93: k1 = 114; break;
      case 0x94: k1 = 193; break;
      case 0x95: k1 = 3; break;
      case 0x96: k1 = 201; break;
      case 0x97: k1 = 196; break;
      case 0x98: k1 = 121; break;
      case 0x99: k1 = 155; break;
      case 0x9a: k1 = 197; break;
      case 0x9b: k1 = 198; break;
      case 0x9c: k1 = 117; break;
      case 0x9d: k1 = 58; break;
      case 0x9e: k1 = 168; break;
      case 0x9f: k1 = 17; break;
      case 0xa0: k1 = 236; break;
      case 0xa1: k1 = 68; break;
      case 0xa2: k1 = 224; break;
      case 0xa3: k1 = 107; break;
      case 0xa4: k1 = 136; break;
      case 0xa5: k1 = 180; break;
      case 0xa6: k1 = 200; break;
      case 0xa7: k1 = 22; break;
      case 0xa8: k1 = 72; break;
      case 0xa9: k1 = 202; break;
      case 0xaa: k1 = 13; break;
      case 0xab: k1 = 26; break;
      case 0xac: k1 = 245; break;
      case 0xad: k1 = 190; break;
      case 0xae: k1 = 206; break;
      case 0xaf: k1 = 38; break;
      case 0xb0: k1 = 47; break;
      case 0xb1: k1 = 60; break;
      case 0xb2: k1 = 45; break;
      case 0xb3: k1 = 69; break;
      case 0xb4: k1 = 25; break;
      case 0xb5: k1 = 8; break;
      case 0xb6: k1 = 82; break;
      case 0xb7: k1 = 217; break;
      case 0xb8: k1 = 248; break;
      case 0xb9: k1 = 34; break;
      case 0xba: k1 = 216; break;
      case 0xbb: k1 = 57; break;
      case 0xbc: k1 = 44; break;
      case 0xbd: k1 = 210; break;
      case 0xbe: k1 = 237; break;
      case 0xbf: k1 = 222; break;
      case 0xc0: k1 = 243; break;
      case 0xc1: k1 = 212; break;
      case 0xc2: k1 = 62; break;
      case 0xc3: k1 = 164; break;
      case 0xc4: k1 = 131; break;
      case 0xc5: k1 = 90; break;
      case 0xc6: k1 = 184; break;
      case 0xc7: k1 = 146; break;
      case 0xc8: k1 = 94; break;
      case 0xc9: k1 = 246; break;
      case 0xca: k1 = 219; break;
      case 0xcb: k1 = 160; break;
      case 0xcc: k1 = 77; break;
      case 0xcd: k1 = 214; break;
      case 0xce: k1 = 23; break;
      case 0xcf: k1 = 187; break;
      case 0xd0: k1 = 167; break;
      case 0xd1: k1 = 118; break;
      case 0xd2: k1 = 85; break;
      case 0xd3: k1 = 100; break;
      case 0xd4: k1 = 142; break;
      case 0xd5: k1 = 105; break;
      case 0xd6: k1 = 30; break;
      case 0xd7: k1 = 133; break;
      case 0xd8: k1 = 37; break;
      case 0xd9: k1 = 225; break;
      case 0xda: k1 = 244; break;
      case 0xdb: k1 = 46; break;
      case 0xdc: k1 = 174; break;
      case 0xdd: k1 = 87; break;
      case 0xde: k1 = 235; break;
      case 0xdf: k1 = 63; break;
      case 0xe0: k1 = 5; break;
      case 0xe1: k1 = 189; break;
      case 0xe2: k1 = 41; break;
      case 0xe3: k1 = 128; break;
      case 0xe4: k1 = 209; break;
      case 0xe5: k1 = 186; break;
      case 0xe6: k1 = 158; break;
      case 0xe7: k1 = 73; break;
      case 0xe8: k1 = 108; break;
      case 0xe9: k1 = 67; break;
      case 0xea: k1 = 134; break;
      case 0xeb: k1 = 163; break;
      case 0xec: k1 = 165; break;
      case 0xed: k1 = 175; break;
      case 0xee: k1 = 53; break;
      case 0xef: k1 = 223; break;
      case 0xf0: k1 = 6; break;
      case 0xf1: k1 = 183; break;
      case 0xf2: k1 = 54; break;
      case 0xf3: k1 = 171; break;
      case 0xf4: k1 = 148; break;
      case 0xf5: k1 = 104; break;
      case 0xf6: k1 = 86; break;
      case 0xf7: k1 = 55; break;
      case 0xf8: k1 = 80; break;
      case 0xf9: k1 = 52; break;
      case 0xfa: k1 = 51; break;
      case 0xfb: k1 = 14; break;
      case 0xfc: k1 = 106; break;
      case 0xfd: k1 = 181; break;
      case 0xfe: k1 = 35; break;
      // The cases cover 0x00 through 0xfe, so the default arm applies only when the first stored
      // character's low byte is 0xff.
      default: k1 = 75;
      }
      int i1, j1;
      // k1 was picked from cs[0] before the loop changes it, so it depends on the stored text
      // rather than the decoded text. The low byte of j ^ k minus k1, wrapped into 0..255, starts
      // the even-position key. For example, a low byte of 10 with k1 = 89 gives 10 - 89 = -79,
      // corrected to 177.
      int i4 = ((j ^ k) & 0xff) - k1;
      if(i4 < 0) i4 += 256;
      // Bits 8..15 of j ^ k, minus the same k1 and wrapped the same way, start the odd-position
      // key. Bits above 15 of j ^ k play no part in decoding.
      int j5 = (((j ^ k) & 0x0000ffff) >>> 8) - k1;
      if(j5 < 0) j5 += 256;
      // even and odd characters use two separate rolling keys
      for(int k5 = 0; k5 < cs.length; k5++)
      {
        // Positions 0, 2, 4 use i4 and positions 1, 3, 5 use j5. Each key changes after every use,
        // so a character's key depends on every earlier decoded character of the same parity.
        if(k5 % 2 == 0)
        {
          // i4 never exceeds 255, so only the low byte of the char can change.
          cs[k5] = (char)(cs[k5] ^ i4);
          // Rotates i4 right by 3 within a byte. The OR keeps the extra high bits from i4 << 5,
          // and the & 0xff on the next line drops them. For i4 = 11: 11 >>> 3 = 1, 11 << 5 = 352,
          // and the OR gives 353.
          i1 = (i4 >>> 3 | i4 << 5);
          // The next key mixes in the character just decoded, not the stored one. Continuing with
          // 353 and a decoded value of 65, 353 ^ 65 = 288, and 288 & 0xff = 32 becomes the next
          // even key.
          i4 = (i1 ^ cs[k5]) & 0xff;
        } else
        {
          // Odd positions repeat the XOR, rotate and feedback steps with j5. Any change to one
          // branch has to be mirrored in the other, or half of every name decodes differently.
          cs[k5] = (char)(cs[k5] ^ j5);
          j1 = (j5 >>> 3 | j5 << 5);
          j5 = (j1 ^ cs[k5]) & 0xff;
        }
      }

      // intern() makes equal decoded names share one String instance across slots. Storing it
      // makes the entry non-null and so ends the loop.
      decodedNames[index] = new String(cs).intern();
    }
    // The memoized name is returned even when it was decoded by an earlier call with different j
    // or k arguments for the same slot.
    return decodedNames[index];
  }
  /**
   * Returns the Class for a slot. On first use it loads the class by its decoded name and caches
   * the Class in place of the text. Internal callers pass salt 0, so the key alone fixes the slot.
   */
  private static Class resolveClass(long key1, long key2) {
    int i = decodeString(key1, key2);
    Object obj = encodedStrings[i];
    try {
      // Only a slot still holding text is loaded. Slots that already hold a Class, including the
      // five primitive slots, fall through to the cast at the end.
      if (obj instanceof String) {
        // The one-argument Class.forName loads through the class loader of this class and runs the
        // target's static initializers on first load.
        Class c = Class.forName(decodedStrings[i]);
        // Replacing the text with the Class lets later calls skip forName. decodedStrings keeps
        // the name, so the cache check in decodeString still returns early.
        encodedStrings[i] = c;
        return c;
      }
    } catch (final Exception e) {
      // Any Exception, such as ClassNotFoundException, turns into an unchecked RuntimeException
      // whose message is the original's toString text.
      throw new RuntimeException(e.toString());
    }
    // A slot resolved earlier, or preset to a primitive, returns its stored Class here.
    return (Class)obj;
  }
  /**
   * Scans only the fields that cls itself declares, at any access level, and returns the first
   * whose name matches and whose type is exactly type. A subtype or a boxed type does not count,
   * and no match gives null.
   */
  private static Field findDeclaredField(Class cls, String name, Class type) {
    for (final Field field : cls.getDeclaredFields()) {
      if (field.getName().equals(name)) {
        // Comparing by == works because the JVM keeps one Class object per type per class loader,
        // so equal identity means the same declared field type.
        if (field.getType() == type)
          return field;
      }
    }
    return null;
  }
  /**
   * Looks in cls first, then depth-first through its direct interfaces in getInterfaces order, and
   * returns the first hit. It never visits superclasses, which is why resolveField walks the class
   * chain itself and calls this only for interfaces.
   */
  private static Field findFieldInHierarchy(Class cls, String name, Class type) {
    final Field field = findDeclaredField(cls, name, type);
    if (field != null)
      return field;
    // getInterfaces returns an empty array for a type with no direct interfaces, so the loop below
    // then simply does nothing.
    final Class[] interfaces = cls.getInterfaces();
    if (interfaces != null) {
      for (Class element : interfaces) {
        // Recursion reaches superinterfaces of superinterfaces. The first interface that yields a
        // match wins, even if a later one declares a field with the same name and type.
        final Field inherited = findFieldInHierarchy(element, name, type);
        if (inherited != null)
          return inherited;
      }
    }
    return null;
  }
  // descriptor: owner class key (base 36), '\b', field name, '\b', field type key (base 36)
  public static Field resolveField(long key1, long key2) {
    // The first call decodes or finds the slot and parses its text once. Later calls find the
    // Field cached in encodedStrings and return it through the final cast without parsing.
    int i = decodeString(key1, key2);
    Object obj = encodedStrings[i];
    if (obj instanceof String) {
      final String str = decodedStrings[i];
      String name;
      // A worked parse of a text such as a\bfoo\bb: the first backspace is at position 1, so the
      // owner key is Long.parseLong("a", 36) = 10. A text with no backspace gives -1 here and
      // substring throws.
      int i1 = str.indexOf('\b');
      // The owner key is read in base 36 and resolved with salt 0, so its top 18 bits name the
      // slot holding the owner class.
      Class cls = resolveClass(Long.parseLong(str.substring(0, i1), 36), 0);
      // j1 keeps the first separator's position while i1 moves one past it, so the next search
      // starts after that separator. In the example j1 = 1 and i1 = 2, the second separator is
      // found at 5, and the name is substring(2, 5) = foo.
      int j1 = i1++;
      i1 = str.indexOf('\b', i1);
      name = str.substring(j1 + 1, i1);
      // Everything after the second separator is the field type key; in the example, b parses to
      // 11. Any further backspace in that tail makes parseLong throw NumberFormatException.
      Class type = resolveClass(Long.parseLong(str.substring(i1 + 1), 36), 0);
      Class current = cls;
      // Walks from the owner class up the superclass chain. At each level, the class's own
      // declared fields come before that level's interfaces, so a field in a superclass is found
      // only when no nearer class, and none of its interfaces, has one with the same name and
      // type.
      for (;;) {
        Field ret = findDeclaredField(current, name, type);
        if (ret != null) {
          // Caching the Field in the slot lets the next call for this key skip both the parse and
          // the walk.
          encodedStrings[i] = ret;
          return ret;
        }
        for (final Class nextinf : current.getInterfaces()) {
          final Field inherited = findFieldInHierarchy(nextinf, name, type);
          if (inherited != null) {
            encodedStrings[i] = inherited;
            return inherited;
          }
        }
        // The walk ends once java.lang.Object has been searched. Object is matched by name, not by
        // identity.
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        // getSuperclass is null for interfaces, primitives and Object itself. Object has already
        // stopped the loop, so a null here means an interface or primitive owner, and the walk
        // continues from the class in the slot of key 1406396691138397L.
        current = current.getSuperclass();
        if (current == null) {
          current = resolveClass(1406396691138397L, 0);
        }
      }
      // Reaching this point means every level was searched. For an owner p.A, type int and name x,
      // the message reads NoSuchFieldException in p.A int x.
      final StringBuffer buffer = new StringBuffer();
      buffer.append("NoSuchFieldException in ").append(cls.getName()).append(' ')
          .append(type.getName()).append(' ').append(name);
      throw new RuntimeException(buffer.toString());
    }
    // Returns the Field cached by an earlier call for this slot.
    return (Field)obj;
  }
  /**
   * Works like findDeclaredField but for methods. The name, the exact return type, the parameter
   * count and every parameter type, compared by identity, must all match. The first declared
   * method that meets all four is returned, or null if none does.
   */
  private static Method findDeclaredMethod(Class cls, String name, Class returnType,
      int countParams, Class[] paramType) {
    for (final Method method : cls.getDeclaredMethods()) {
      if (method.getName().equals(name)) {
        if (method.getReturnType() == returnType) {
          // matches is reset for every candidate, so one failed comparison never carries over to
          // the next method with the same name.
          boolean matches = true;
          final Class[] pts = method.getParameterTypes();
          // The length check comes first, so the index loop never reads past pts or paramType.
          // With countParams = 0 the loop is skipped, and a matching name and return type are
          // enough.
          if (pts.length == countParams) {
            for (int i = 0; i < countParams; i++) {
              if (pts[i] != paramType[i]) {
                matches = false;
                break;
              }
            }
            if (matches)
              return method;
          }
        }
      }
    }
    return null;
  }
  /**
   * Searches cls and then its superinterfaces depth-first, never its superclasses. resolveMethod
   * calls it for each class in the chain during its second pass.
   */
  private static Method findMethodInHierarchy(Class cls, String name, Class returnType,
      int countParams, Class[] paramType) {
    final Method m = findDeclaredMethod(cls, name, returnType, countParams, paramType);
    if (m != null)
      return m;
    // For a type with no direct interfaces this is an empty array, so the search ends after
    // findDeclaredMethod.
    final Class[] interfaces = cls.getInterfaces();
    if (interfaces != null) {
      for (int i = 0; i < interfaces.length; i++) {
        final Method inherited = findMethodInHierarchy(interfaces[i], name, returnType, countParams, paramType);
        if (inherited != null)
          return inherited;
      }
    }
    return null;
  }
  // descriptor: owner class key, '\b', method name, then '\b'-separated parameter type keys,
  // the last key being the return type
  public static Method resolveMethod(long key1, long key2) {
    // As in resolveField, the text is parsed only while the slot still holds a String. The owner
    // and name are read the same way, and after that come the type keys.
    int i = decodeString(key1, key2);
    Object obj = encodedStrings[i];
    if (obj instanceof String) {
      final String str = decodedStrings[i];
      String name;
      int i1 = str.indexOf('\b');
      Class cls = resolveClass(Long.parseLong(str.substring(0, i1), 36), 0);
      int j1 = i1++;
      i1 = str.indexOf('\b', i1);
      name = str.substring(j1 + 1, i1);
      // Counts the backspaces after the name: every type key, including the return key, must end
      // with its own backspace. For a\bm\bc\bd\b the count starts from the separator at 3, finds 5
      // and 7, and stops when none follows position 8, leaving countParams = 2.
      int countParams = -1;
      j1 = i1;
      do {
        countParams++;
        j1++;
      } while ((j1 = str.indexOf('\b', j1)) > -1);
      // The last key is the return type, so parameters need one slot fewer: countParams = 2 gives
      // one parameter. A text with nothing after the name gives countParams = 0 and a negative
      // array size here, so at least the return key is required.
      final Class[] paramType = new Class[countParams - 1];
      Class returnType = null;
      // Each pass resolves the key between idx and the next backspace. Every resolved class goes
      // into returnType, and all but the last are also copied into paramType, so returnType holds
      // the final key when the loop ends. In the example, pass 0 reads c, which parses to 12, into
      // paramType[0], and pass 1 reads d, which parses to 13, as the return type.
      for (int idx = i1 + 1, c = 0; c < countParams; c++) {
        i1 = str.indexOf('\b', idx);
        returnType = resolveClass(Long.parseLong(str.substring(idx, i1), 36), 0);
        if (c < paramType.length)
          paramType[c] = returnType;
        idx = i1 + 1;
      }

      Class current = cls;
      for (;;) {
        // First pass: declared methods only, from cls up through its superclasses. A match
        // anywhere in the class chain therefore wins over any interface method.
        Method ret = findDeclaredMethod(current, name, returnType, paramType.length, paramType);
        if (ret != null) {
          encodedStrings[i] = ret;
          return ret;
        }
        // The chain stops after java.lang.Object has been searched, or when the superclass is
        // null, as checked below.
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        // A null superclass, as for an interface or primitive owner, ends the first pass. The
        // interface pass below starts again from cls.
        if (current == null) {
          current = resolveClass(1406396691138397L, 0);
          break;
        }
      }
      // Second pass: for each class in the chain, its interfaces are searched depth-first. This is
      // reached only when no class in the chain declares a match, for example when an abstract
      // class inherits an interface method it does not declare.
      current = cls;
      for (;;) {
        for (final Class nextinf : current.getInterfaces()) {
          final Method inherited = findMethodInHierarchy(nextinf, name, returnType, paramType.length, paramType);
          if (inherited != null) {
            encodedStrings[i] = inherited;
            return inherited;
          }
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        // As in resolveField, a null superclass switches to the class in the slot of key
        // 1406396691138397L and the interface walk continues from there.
        current = current.getSuperclass();
        if (current == null) {
          current = resolveClass(1406396691138397L, 0);
        }
      }
      // The message has the form NoSuchMethodException in owner returnType name(p1, p2), built
      // from the resolved classes, so it shows real class names rather than keys.
      final StringBuffer buffer = new StringBuffer();
      buffer.append("NoSuchMethodException in ").append(cls.getName()).append(' ')
          .append(returnType.getName()).append(' ').append(name).append('(');
      // A comma is added only when another parameter follows. For parameters A and B the loop
      // appends A, then a comma and a space, then B, giving (A, B); a method with no parameters
      // gives ().
      for (int ii = 0, len = paramType.length; ii < len; ) {
        buffer.append(paramType[ii].getName());
        ii++;
        if (ii < len)
          buffer.append(", ");
      }
      buffer.append(')');
      throw new RuntimeException(buffer.toString());
    }
    // Returns the Method cached by an earlier call for this slot.
    return (Method)obj;
  }

  /**
   * Returns a new empty array on every call, so two results are never the same object.
   */
  public static Object[] noArgs() {
    return new Object[0];
  }
  /**
   * The wrap methods build the Object[] argument form that reflective calls such as Method.invoke
   * take, boxing primitives in declaration order. The deprecated box constructors create a new
   * wrapper object on every call instead of reusing cached instances.
   */
  public static Object[] wrapLong(long v0) {
    return new Object[]{new Long(v0)};
  }
  /**
   * Index 0 holds the boxed long and index 1 holds v1 unchanged, null included.
   */
  public static Object[] wrapLongObject(long v0, Object v1) {
    return new Object[]{new Long(v0), v1};
  }

  /**
   * Order is kept: short, int, short become Short, Integer, Short at indexes 0, 1 and 2, matching
   * a parameter list of the same three types.
   */
  public static Object[] wrapShortIntShort(short v0, int v1, short v2) {
    return new Object[]{new Short(v0), new Integer(v1), new Short(v2)};
  }
  /**
   * Stores the references as given, with no boxing and no null checks.
   */
  public static Object[] wrapPair(Object v0, Object v1) {
    return new Object[]{v0, v1};
  }
  /**
   * Builds a one-element array whose only entry is v0 itself, even when v0 is null.
   */
  public static Object[] wrapOne(Object v0) {
    return new Object[]{v0};
  }
  /**
   * The single int becomes a new Integer at index 0.
   */
  public static Object[] wrapInt(int v0) {
    return new Object[]{new Integer(v0)};
  }
  /**
   * The long in the middle becomes a Long at index 1, between the two objects passed through
   * unchanged.
   */
  public static Object[] wrapObjLongObj(Object v0, long v1, Object v2) {
    return new Object[]{v0, new Long(v1), v2};
  }
  /**
   * new Boolean always creates a new instance rather than returning Boolean.TRUE or Boolean.FALSE,
   * so compare the results with equals, not ==.
   */
  public static Object[] wrapBoolean(boolean v0) {
    return new Object[]{new Boolean(v0)};
  }
  /**
   * Four slots: v0, two Longs in argument order at indexes 1 and 2, then v3.
   */
  public static Object[] wrapObjTwoLongsObj(Object v0, long v1, long v2, Object v3) {
    return new Object[]{v0, new Long(v1), new Long(v2), v3};
  }
  /**
   * Gives a two-element array of v0 followed by a new Integer holding v1.
   */
  public static Object[] wrapObjInt(Object v0, int v1) {
    return new Object[]{v0, new Integer(v1)};
  }
  /**
   * Three references kept in argument order at indexes 0 to 2.
   */
  public static Object[] wrapTriple(Object v0, Object v1, Object v2) {
    return new Object[]{v0, v1, v2};
  }
  /**
   * Three Booleans at indexes 0 to 2, then an Integer at index 3, matching a (boolean, boolean,
   * boolean, int) parameter list.
   */
  public static Object[] wrapBoolsAndInt(boolean v0, boolean v1, boolean v2, int v3) {
    return new Object[]{new Boolean(v0), new Boolean(v1), new Boolean(v2), new Integer(v3)};
  }
  /**
   * Four references in argument order, none of them boxed.
   */
  public static Object[] wrapQuad(Object v0, Object v1, Object v2, Object v3) {
    return new Object[]{v0, v1, v2, v3};
  }
  /**
   * Both flags are boxed as new Boolean objects in argument order.
   */
  public static Object[] wrapBoolPair(boolean v0, boolean v1) {
    return new Object[]{new Boolean(v0), new Boolean(v1)};
  }
  /**
   * The int is boxed at index 0 and v1 follows as given.
   */
  public static Object[] wrapIntObj(int v0, Object v1) {
    return new Object[]{new Integer(v0), v1};
  }
  /**
   * Both ints are boxed as separate Integer objects, even when the two values are equal.
   */
  public static Object[] wrapIntPair(int v0, int v1) {
    return new Object[]{new Integer(v0), new Integer(v1)};
  }
  /**
   * The int in the middle is boxed at index 1, between two references kept as given.
   */
  public static Object[] wrapObjIntObj(Object v0, int v1, Object v2) {
    return new Object[]{v0, new Integer(v1), v2};
  }
  /**
   * v0 comes first, then a new Boolean holding v1.
   */
  public static Object[] wrapObjBool(Object v0, boolean v1) {
    return new Object[]{v0, new Boolean(v1)};
  }
  /**
   * v0 comes first, then a new Long holding v1, which is the reverse order of wrapLongObject.
   */
  public static Object[] wrapObjLong(Object v0, long v1) {
    return new Object[]{v0, new Long(v1)};
  }
}
