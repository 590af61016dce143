/*
 * Rebuilds a fixed 1138-byte array by search. buildKeyBytes walks the buffer from index 0 to 1137.
 * For each slot it writes candidates from a short run and keeps the first one for which sha1Prefix
 * of the whole buffer equals the listed int. sha1Prefix returns the first four bytes of a SHA-1
 * digest packed big-endian, or 0 when hashing throws. Each check hashes all 1138 bytes, so every
 * target assumes the earlier slots already hold their accepted values and the later ones are still
 * zero; the slots must be filled in exactly this order. Nothing is kept between calls: each call
 * allocates, fills and returns a new array.
 */
package com.faceunity.beautycontrolview;

import java.security.MessageDigest;

/**
 * Holds no fields, so the two static methods share no state. sha1Prefix depends only on its
 * argument, and buildKeyBytes works on an array it allocates itself. Concurrent calls therefore
 * each fill their own buffer, and neither method needs any setup or earlier call before it is
 * used.
 */
public class Sha1KeyBuilder {
    // First four bytes of the SHA-1 digest as a big-endian int; 0 if hashing fails.
    public static int sha1Prefix(byte[] data) {
        // The algorithm lookup and the digest both sit inside the try. Any exception either one
        // throws ends in the catch below and becomes the int 0 instead of reaching buildKeyBytes.
        // An example is MessageDigest.getInstance rejecting an algorithm name with
        // NoSuchAlgorithmException.
        try {
            // A fresh MessageDigest is requested on every call, so no partial state from an
            // earlier hash can carry into this one. digest(data) hashes every element of the
            // array, trailing zeros included, and returns SHA-1's 20-byte result. Only the first
            // four bytes of it are read on the next line.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(data);
            // Each byte is masked with 0xFF before shifting because a Java byte is signed and
            // would otherwise sign-extend over the higher bits. The four shifted values never
            // overlap, so the additions behave like bitwise OR. Example: digest bytes 0x12, 0x34,
            // 0x56, 0x78 pack to 0x12345678 = 305419896. A first byte of 0x80 or more sets bit 31
            // and makes the int negative, which is why many targets in buildKeyBytes are below
            // zero.
            return ((digest[0] & 0xFF) << 24) + ((digest[1] & 0xFF) << 16) + ((digest[2] & 0xFF) << 8) + ((digest[3] & 0xFF) << 0);
        } catch (Exception e) {
            // 0 is both the failure value and a possible genuine prefix, so a caller cannot tell
            // them apart. In buildKeyBytes a failed hash can only satisfy a check whose target is
            // 0. Any other check then runs out its candidates and leaves the last one in the slot.
            return 0;
        }
    }

    // Rebuilds the buffer byte by byte: each position tries a range of candidate values
    // and keeps the first one whose buffer hash prefix matches the expected value.
    public static byte[] buildKeyBytes() {
        // Java zero-fills a new array, and the search depends on that. Each target was produced
        // over a buffer in which every slot after the current one is still 0. Reusing or
        // pre-filling a buffer with other contents would change every digest. The length 1138 is
        // part of each hash input as well, so resizing the array changes all the prefixes the
        // checks see.
        byte[] data = new byte[1138];
        // Every block below has the same four steps: the for bounds list one slot's candidates
        // with the upper bound excluded, the assignment writes a candidate, the check hashes the
        // whole buffer, and break keeps the value. Index 0 tries nine values, -56 to -48, which
        // are 200 to 208 as unsigned bytes. Nothing resets the slot after its loop, so if no
        // candidate matched, -48, the last value written, would remain.
        for (int i = -56; i < -47; i++) {
            // The cast leaves -56 to -48 unchanged. A loop bound outside the byte range -128 to
            // 127 would wrap, as (byte) 200 is -56, and the stored byte would then differ from the
            // loop variable that the bounds describe.
            data[0] = (byte) i;
            // At this check index 0 holds the candidate and indices 1 to 1137 are still 0, so
            // 692072990 only fits that exact buffer. The target is positive, so the accepted
            // digest starts with a byte below 0x80, since that byte's top bit becomes bit 31 of
            // the packed int.
            if (sha1Prefix(data) == 692072990) {
                // break keeps the matching candidate in place and moves on to the next slot.
                // Without it, every remaining candidate in the run would overwrite the slot, and
                // index 0 would end as -48 whatever the hashes said.
                break;
            }
        }
        // Index 1's target was computed with index 0 already holding its accepted value, so the
        // slots can only be solved in ascending order. Searching index 1 first would hash a buffer
        // whose index 0 is still 0, and that buffer would not reproduce 1857403531. This run has
        // eight candidates, 91 to 98.
        for (int i = 91; i < 99; i++) {
            data[1] = (byte) i;
            if (sha1Prefix(data) == 1857403531) {
                break;
            }
        }
        // Fourteen candidates, -83 to -70, which are 173 to 186 as unsigned bytes. They are tried
        // in ascending order. If two values in the run happened to give the same 32-bit prefix,
        // the smaller would be kept and the larger never tried.
        for (int i = -83; i < -68; i++) {
            data[2] = (byte) i;
            if (sha1Prefix(data) == 285360689) {
                break;
            }
        }
        for (int i = -46; i < -38; i++) {
            data[3] = (byte) i;
            // -354328666 is negative, so the digest accepted here starts with a byte of 0x80 or
            // more. The 0xFF mask in sha1Prefix is what lets that byte reach bit 31 on its own
            // rather than filling the int with sign bits. The candidates written just above are
            // -46 to -39.
            if (sha1Prefix(data) == -354328666) {
                break;
            }
        }
        for (int i = 66; i < 81; i++) {
            data[4] = (byte) i;
            if (sha1Prefix(data) == 1445947879) {
                break;
            }
        }
        // Nineteen candidates, 66 to 84. A match on the n-th candidate costs n digests of the full
        // 1138-byte buffer. The time spent in a run therefore depends on where its match sits, not
        // only on how wide the run is.
        for (int i = 66; i < 85; i++) {
            data[5] = (byte) i;
            if (sha1Prefix(data) == -1202503091) {
                break;
            }
        }
        for (int i = -99; i < -92; i++) {
            data[6] = (byte) i;
            if (sha1Prefix(data) == -805923928) {
                break;
            }
        }
        for (int i = 100; i < 110; i++) {
            data[7] = (byte) i;
            if (sha1Prefix(data) == 772198948) {
                break;
            }
        }
        for (int i = 89; i < 101; i++) {
            data[8] = (byte) i;
            if (sha1Prefix(data) == 1350537820) {
                break;
            }
        }
        // Twelve candidates, -107 to -96, or 149 to 160 unsigned. Only the top 32 bits of each
        // 160-bit digest are compared, so a check is a filter rather than a full comparison. Any
        // candidate whose digest merely shared those four bytes would pass, and the earliest such
        // value in the run is the one kept.
        for (int i = -107; i < -95; i++) {
            data[9] = (byte) i;
            if (sha1Prefix(data) == -524269710) {
                break;
            }
        }
        for (int i = 78; i < 101; i++) {
            data[10] = (byte) i;
            if (sha1Prefix(data) == -1439141181) {
                break;
            }
        }
        for (int i = -54; i < -43; i++) {
            data[11] = (byte) i;
            if (sha1Prefix(data) == -1368365802) {
                break;
            }
        }
        for (int i = -20; i < -3; i++) {
            data[12] = (byte) i;
            if (sha1Prefix(data) == -1284886020) {
                break;
            }
        }
        // Twenty-seven candidates, 45 to 71. Suppose these bounds were edited so the accepted
        // value fell outside them. The slot would keep 71, and every later target, computed over
        // the accepted value, could no longer be expected to match. Each following slot would then
        // also fall back to its own run's last candidate.
        for (int i = 45; i < 72; i++) {
            data[13] = (byte) i;
            if (sha1Prefix(data) == -2029728026) {
                break;
            }
        }
        // This run begins at -128, the smallest byte, which is 128 (0x80) unsigned, and ends at
        // -105, which is 151 unsigned: 24 candidates. A start of -129 would make (byte) i wrap to
        // 127, so this bound is the lowest the cast can take unchanged.
        for (int i = -128; i < -103; i++) {
            data[14] = (byte) i;
            if (sha1Prefix(data) == 1411102451) {
                break;
            }
        }
        for (int i = 100; i < 118; i++) {
            data[15] = (byte) i;
            if (sha1Prefix(data) == 597937564) {
                break;
            }
        }
        for (int i = 107; i < 125; i++) {
            data[16] = (byte) i;
            if (sha1Prefix(data) == 628894686) {
                break;
            }
        }
        for (int i = -42; i < -28; i++) {
            data[17] = (byte) i;
            if (sha1Prefix(data) == -1836297285) {
                break;
            }
        }
        for (int i = 69; i < 87; i++) {
            data[18] = (byte) i;
            if (sha1Prefix(data) == 345688128) {
                break;
            }
        }
        for (int i = 46; i < 55; i++) {
            data[19] = (byte) i;
            if (sha1Prefix(data) == -1607626223) {
                break;
            }
        }
        for (int i = -72; i < -61; i++) {
            data[20] = (byte) i;
            if (sha1Prefix(data) == -567325412) {
                break;
            }
        }
        for (int i = -34; i < -13; i++) {
            data[21] = (byte) i;
            if (sha1Prefix(data) == 1611559267) {
                break;
            }
        }
        // Candidate 0 is tried first but cannot be accepted once index 21 has matched. Writing 0
        // back restores the buffer that produced index 21's target, 1611559267, which is not
        // 1777046492. The first digest of this 27-value run, 0 to 26, is then a certain miss, and
        // the real search starts at 1.
        for (int i = 0; i < 27; i++) {
            data[22] = (byte) i;
            if (sha1Prefix(data) == 1777046492) {
                break;
            }
        }
        for (int i = -107; i < -94; i++) {
            data[23] = (byte) i;
            if (sha1Prefix(data) == 1022104309) {
                break;
            }
        }
        for (int i = -120; i < -106; i++) {
            data[24] = (byte) i;
            if (sha1Prefix(data) == -1368454121) {
                break;
            }
        }
        for (int i = -56; i < -44; i++) {
            data[25] = (byte) i;
            if (sha1Prefix(data) == 1016385026) {
                break;
            }
        }
        for (int i = 23; i < 36; i++) {
            data[26] = (byte) i;
            if (sha1Prefix(data) == -972774068) {
                break;
            }
        }
        for (int i = -72; i < -46; i++) {
            data[27] = (byte) i;
            if (sha1Prefix(data) == 1825152956) {
                break;
            }
        }
        // A short run of six, 16 to 21. Short and long runs work the same way. The bounds only
        // limit how many digests the loop may spend, and which value, 21 here, is left in the slot
        // when none of them passes.
        for (int i = 16; i < 22; i++) {
            data[28] = (byte) i;
            if (sha1Prefix(data) == 198242884) {
                break;
            }
        }
        for (int i = -104; i < -74; i++) {
            data[29] = (byte) i;
            if (sha1Prefix(data) == -446260946) {
                break;
            }
        }
        // Thirteen candidates, 115 to 127. The exclusive bound 128 is the first int past the byte
        // range, so i never takes a value that the cast would turn negative; 128 itself would
        // become -128.
        for (int i = 115; i < 128; i++) {
            data[30] = (byte) i;
            if (sha1Prefix(data) == -1933302369) {
                break;
            }
        }
        for (int i = -71; i < -46; i++) {
            data[31] = (byte) i;
            if (sha1Prefix(data) == -1792312517) {
                break;
            }
        }
        for (int i = 107; i < 128; i++) {
            data[32] = (byte) i;
            if (sha1Prefix(data) == 1849288648) {
                break;
            }
        }
        for (int i = 44; i < 66; i++) {
            data[33] = (byte) i;
            if (sha1Prefix(data) == 316141924) {
                break;
            }
        }
        for (int i = -33; i < -12; i++) {
            data[34] = (byte) i;
            if (sha1Prefix(data) == -667871229) {
                break;
            }
        }
        for (int i = 100; i < 106; i++) {
            data[35] = (byte) i;
            if (sha1Prefix(data) == -1126128631) {
                break;
            }
        }
        for (int i = 61; i < 80; i++) {
            data[36] = (byte) i;
            if (sha1Prefix(data) == 1424078395) {
                break;
            }
        }
        for (int i = -73; i < -58; i++) {
            data[37] = (byte) i;
            if (sha1Prefix(data) == 526968302) {
                break;
            }
        }
        for (int i = -45; i < -20; i++) {
            data[38] = (byte) i;
            if (sha1Prefix(data) == -845300669) {
                break;
            }
        }
        for (int i = -96; i < -72; i++) {
            data[39] = (byte) i;
            if (sha1Prefix(data) == -992095749) {
                break;
            }
        }
        for (int i = -117; i < -109; i++) {
            data[40] = (byte) i;
            if (sha1Prefix(data) == -1194430156) {
                break;
            }
        }
        for (int i = -32; i < -8; i++) {
            data[41] = (byte) i;
            // The target -12736681 lies between -16777216 (-2^24) and 0, so the packed int's top
            // byte is 0xFF and the accepted digest begins with byte 0xFF. The run feeding this
            // check has twenty-four candidates, -32 to -9.
            if (sha1Prefix(data) == -12736681) {
                break;
            }
        }
        for (int i = 101; i < 110; i++) {
            data[42] = (byte) i;
            if (sha1Prefix(data) == 1112577638) {
                break;
            }
        }
        for (int i = 63; i < 88; i++) {
            data[43] = (byte) i;
            if (sha1Prefix(data) == -2138859030) {
                break;
            }
        }
        for (int i = 32; i < 58; i++) {
            data[44] = (byte) i;
            if (sha1Prefix(data) == 2091712809) {
                break;
            }
        }
        for (int i = 15; i < 39; i++) {
            data[45] = (byte) i;
            if (sha1Prefix(data) == -1799481539) {
                break;
            }
        }
        // Eight candidates, 8 to 15. When this loop runs, slots 0 to 45 are already fixed and
        // slots 47 onward are still 0. The target -1053094778 was computed over exactly that
        // split, so it holds only while the fill stays in this order.
        for (int i = 8; i < 16; i++) {
            data[46] = (byte) i;
            if (sha1Prefix(data) == -1053094778) {
                break;
            }
        }
        for (int i = -66; i < -50; i++) {
            data[47] = (byte) i;
            if (sha1Prefix(data) == -321743880) {
                break;
            }
        }
        for (int i = -79; i < -61; i++) {
            data[48] = (byte) i;
            if (sha1Prefix(data) == 1173973918) {
                break;
            }
        }
        for (int i = 83; i < 98; i++) {
            data[49] = (byte) i;
            if (sha1Prefix(data) == 1754214930) {
                break;
            }
        }
        for (int i = 94; i < 107; i++) {
            data[50] = (byte) i;
            if (sha1Prefix(data) == 1912257914) {
                break;
            }
        }
        for (int i = -85; i < -69; i++) {
            data[51] = (byte) i;
            if (sha1Prefix(data) == 471746520) {
                break;
            }
        }
        for (int i = 33; i < 47; i++) {
            data[52] = (byte) i;
            if (sha1Prefix(data) == -1903864273) {
                break;
            }
        }
        for (int i = 64; i < 86; i++) {
            data[53] = (byte) i;
            if (sha1Prefix(data) == 1818423275) {
                break;
            }
        }
        for (int i = -73; i < -55; i++) {
            data[54] = (byte) i;
            if (sha1Prefix(data) == -1809404963) {
                break;
            }
        }
        for (int i = -123; i < -95; i++) {
            data[55] = (byte) i;
            if (sha1Prefix(data) == -51394593) {
                break;
            }
        }
        for (int i = 8; i < 30; i++) {
            data[56] = (byte) i;
            if (sha1Prefix(data) == -1571940221) {
                break;
            }
        }
        for (int i = 21; i < 44; i++) {
            data[57] = (byte) i;
            if (sha1Prefix(data) == 621585456) {
                break;
            }
        }
        for (int i = -83; i < -69; i++) {
            data[58] = (byte) i;
            if (sha1Prefix(data) == 2081243953) {
                break;
            }
        }
        for (int i = 37; i < 54; i++) {
            data[59] = (byte) i;
            if (sha1Prefix(data) == 1170138656) {
                break;
            }
        }
        // Eight candidates, 120 to 127. The loop leaves the last value written when nothing
        // matches, so a run can leave its slot at 0 only if 0 is inside the run. Here a miss would
        // leave 127.
        for (int i = 120; i < 128; i++) {
            data[60] = (byte) i;
            if (sha1Prefix(data) == -522260357) {
                break;
            }
        }
        for (int i = 100; i < 122; i++) {
            data[61] = (byte) i;
            if (sha1Prefix(data) == -151332600) {
                break;
            }
        }
        for (int i = 86; i < 95; i++) {
            data[62] = (byte) i;
            if (sha1Prefix(data) == 1025354361) {
                break;
            }
        }
        for (int i = 65; i < 95; i++) {
            data[63] = (byte) i;
            if (sha1Prefix(data) == -11395045) {
                break;
            }
        }
        for (int i = 69; i < 98; i++) {
            data[64] = (byte) i;
            if (sha1Prefix(data) == -1431856234) {
                break;
            }
        }
        for (int i = -87; i < -62; i++) {
            data[65] = (byte) i;
            if (sha1Prefix(data) == 66501099) {
                break;
            }
        }
        for (int i = 46; i < 59; i++) {
            data[66] = (byte) i;
            if (sha1Prefix(data) == -1442655354) {
                break;
            }
        }
        for (int i = -54; i < -40; i++) {
            data[67] = (byte) i;
            if (sha1Prefix(data) == 1265436575) {
                break;
            }
        }
        for (int i = 43; i < 58; i++) {
            data[68] = (byte) i;
            if (sha1Prefix(data) == 185661454) {
                break;
            }
        }
        for (int i = 21; i < 48; i++) {
            data[69] = (byte) i;
            if (sha1Prefix(data) == -838650308) {
                break;
            }
        }
        for (int i = -26; i < -2; i++) {
            data[70] = (byte) i;
            if (sha1Prefix(data) == 273580785) {
                break;
            }
        }
        for (int i = 120; i < 126; i++) {
            data[71] = (byte) i;
            if (sha1Prefix(data) == 563229743) {
                break;
            }
        }
        for (int i = -74; i < -47; i++) {
            data[72] = (byte) i;
            if (sha1Prefix(data) == 833804501) {
                break;
            }
        }
        for (int i = -111; i < -95; i++) {
            data[73] = (byte) i;
            if (sha1Prefix(data) == -1808394048) {
                break;
            }
        }
        for (int i = 4; i < 15; i++) {
            data[74] = (byte) i;
            if (sha1Prefix(data) == -1480957002) {
                break;
            }
        }
        // This run spans zero: 25 candidates from -23 to 1. At i = 0 the buffer is identical to
        // the one that matched index 74's target, -1480957002, which differs from -1043152451. So
        // 0 cannot be accepted here; only a negative candidate or 1 can.
        for (int i = -23; i < 2; i++) {
            data[75] = (byte) i;
            if (sha1Prefix(data) == -1043152451) {
                break;
            }
        }
        for (int i = 51; i < 74; i++) {
            data[76] = (byte) i;
            if (sha1Prefix(data) == -1193316990) {
                break;
            }
        }
        for (int i = 81; i < 93; i++) {
            data[77] = (byte) i;
            if (sha1Prefix(data) == 1522677100) {
                break;
            }
        }
        for (int i = 28; i < 42; i++) {
            data[78] = (byte) i;
            if (sha1Prefix(data) == -772478254) {
                break;
            }
        }
        for (int i = -97; i < -84; i++) {
            data[79] = (byte) i;
            if (sha1Prefix(data) == 533069667) {
                break;
            }
        }
        for (int i = 114; i < 124; i++) {
            data[80] = (byte) i;
            if (sha1Prefix(data) == 791976477) {
                break;
            }
        }
        for (int i = 32; i < 55; i++) {
            data[81] = (byte) i;
            if (sha1Prefix(data) == 971047049) {
                break;
            }
        }
        for (int i = -107; i < -90; i++) {
            data[82] = (byte) i;
            if (sha1Prefix(data) == 1634014887) {
                break;
            }
        }
        for (int i = -113; i < -98; i++) {
            data[83] = (byte) i;
            if (sha1Prefix(data) == -925046960) {
                break;
            }
        }
        for (int i = 96; i < 107; i++) {
            data[84] = (byte) i;
            if (sha1Prefix(data) == 407245998) {
                break;
            }
        }
        for (int i = -88; i < -82; i++) {
            data[85] = (byte) i;
            if (sha1Prefix(data) == -734656836) {
                break;
            }
        }
        for (int i = -128; i < -114; i++) {
            data[86] = (byte) i;
            if (sha1Prefix(data) == -750221681) {
                break;
            }
        }
        for (int i = -35; i < -21; i++) {
            data[87] = (byte) i;
            if (sha1Prefix(data) == -2057754649) {
                break;
            }
        }
        // Four candidates, -119 to -116, which are 137 to 140 unsigned. This slot's target,
        // 1411658161, is also the next slot's target, and that reuse decides how index 89
        // resolves.
        for (int i = -119; i < -115; i++) {
            data[88] = (byte) i;
            if (sha1Prefix(data) == 1411658161) {
                break;
            }
        }
        // Index 89 is checked against the same prefix as index 88. Candidates -11 to -1 come
        // first. When i reaches 0 the buffer is byte for byte the one that gave 1411658161 after
        // index 88 matched, so the check passes and the slot stays 0. The exception is a negative
        // candidate yielding that prefix earlier. Candidates 1 to 6 are reached only if index 88
        // itself missed.
        for (int i = -11; i < 7; i++) {
            data[89] = (byte) i;
            // This comparison repeats the previous slot's target, so it succeeds by recreating an
            // earlier buffer rather than by finding a new digest. That works only because the run
            // -11 to 6 contains 0, and because the ascending fill leaves every later slot still at
            // 0.
            if (sha1Prefix(data) == 1411658161) {
                break;
            }
        }
        for (int i = 91; i < 102; i++) {
            data[90] = (byte) i;
            if (sha1Prefix(data) == -1756945591) {
                break;
            }
        }
        for (int i = 113; i < 128; i++) {
            data[91] = (byte) i;
            if (sha1Prefix(data) == -457457557) {
                break;
            }
        }
        for (int i = 31; i < 59; i++) {
            data[92] = (byte) i;
            if (sha1Prefix(data) == 132423613) {
                break;
            }
        }
        for (int i = 121; i < 128; i++) {
            data[93] = (byte) i;
            if (sha1Prefix(data) == 1302634522) {
                break;
            }
        }
        for (int i = 65; i < 77; i++) {
            data[94] = (byte) i;
            if (sha1Prefix(data) == 1415355879) {
                break;
            }
        }
        for (int i = -15; i < 1; i++) {
            data[95] = (byte) i;
            if (sha1Prefix(data) == -474316350) {
                break;
            }
        }
        for (int i = 79; i < 91; i++) {
            data[96] = (byte) i;
            if (sha1Prefix(data) == -953026146) {
                break;
            }
        }
        for (int i = -67; i < -61; i++) {
            data[97] = (byte) i;
            if (sha1Prefix(data) == 1301935896) {
                break;
            }
        }
        for (int i = -128; i < -112; i++) {
            data[98] = (byte) i;
            if (sha1Prefix(data) == -117783514) {
                break;
            }
        }
        for (int i = 19; i < 40; i++) {
            data[99] = (byte) i;
            if (sha1Prefix(data) == -1326100169) {
                break;
            }
        }
        // Index 100 tries 78 to 86, nine values. By this point 100 loops have each run at least
        // one digest of 1138 bytes, so at least 113800 bytes have been hashed. Even if every run
        // matched on its first candidate, the whole method would hash at least 1138 × 1138 =
        // 1295044 bytes.
        for (int i = 78; i < 87; i++) {
            data[100] = (byte) i;
            if (sha1Prefix(data) == -1279762678) {
                break;
            }
        }
        for (int i = 44; i < 70; i++) {
            data[101] = (byte) i;
            if (sha1Prefix(data) == 1915516343) {
                break;
            }
        }
        // Thirteen candidates, -8 to 4. The target 28929596 lies between 2^24 (16777216) and 2^25
        // (33554432), so the accepted digest begins with byte 0x01. The 0 inside the run cannot
        // pass, since writing it recreates the buffer whose prefix was index 101's target,
        // 1915516343.
        for (int i = -8; i < 5; i++) {
            data[102] = (byte) i;
            if (sha1Prefix(data) == 28929596) {
                break;
            }
        }
        for (int i = -61; i < -42; i++) {
            data[103] = (byte) i;
            if (sha1Prefix(data) == 1430803035) {
                break;
            }
        }
        for (int i = 17; i < 46; i++) {
            data[104] = (byte) i;
            if (sha1Prefix(data) == -1891058171) {
                break;
            }
        }
        for (int i = 94; i < 109; i++) {
            data[105] = (byte) i;
            if (sha1Prefix(data) == 651676984) {
                break;
            }
        }
        for (int i = 47; i < 69; i++) {
            data[106] = (byte) i;
            if (sha1Prefix(data) == 1628723034) {
                break;
            }
        }
        for (int i = -112; i < -92; i++) {
            data[107] = (byte) i;
            if (sha1Prefix(data) == 747126236) {
                break;
            }
        }
        for (int i = 10; i < 22; i++) {
            data[108] = (byte) i;
            if (sha1Prefix(data) == 1557380774) {
                break;
            }
        }
        for (int i = 67; i < 89; i++) {
            data[109] = (byte) i;
            if (sha1Prefix(data) == -212929052) {
                break;
            }
        }
        for (int i = -4; i < 9; i++) {
            data[110] = (byte) i;
            if (sha1Prefix(data) == 2071097710) {
                break;
            }
        }
        for (int i = 52; i < 83; i++) {
            data[111] = (byte) i;
            if (sha1Prefix(data) == 1908417588) {
                break;
            }
        }
        for (int i = 58; i < 75; i++) {
            data[112] = (byte) i;
            if (sha1Prefix(data) == 2017508912) {
                break;
            }
        }
        for (int i = -15; i < -1; i++) {
            data[113] = (byte) i;
            if (sha1Prefix(data) == 529670910) {
                break;
            }
        }
        // Only 82 and 83 are tried. If 82 misses, 83 is written and stays in the slot whether or
        // not its own check passes. The first check alone decides between the two values. The
        // second only decides whether the loop exits by break or by reaching its bound.
        for (int i = 82; i < 84; i++) {
            data[114] = (byte) i;
            if (sha1Prefix(data) == 1563412232) {
                break;
            }
        }
        for (int i = -8; i < 15; i++) {
            data[115] = (byte) i;
            if (sha1Prefix(data) == -1817586579) {
                break;
            }
        }
        for (int i = -93; i < -81; i++) {
            data[116] = (byte) i;
            if (sha1Prefix(data) == 2074969199) {
                break;
            }
        }
        // Four candidates, -27 to -24, which are 229 to 232 unsigned. A narrow run costs at most
        // four digests, yet each one still covers all 1138 bytes. The work per slot is set by the
        // run length, not by which part of the buffer changed.
        for (int i = -27; i < -23; i++) {
            data[117] = (byte) i;
            if (sha1Prefix(data) == -839788691) {
                break;
            }
        }
        for (int i = 4; i < 18; i++) {
            data[118] = (byte) i;
            if (sha1Prefix(data) == 1084538806) {
                break;
            }
        }
        for (int i = -89; i < -73; i++) {
            data[119] = (byte) i;
            if (sha1Prefix(data) == 1388756740) {
                break;
            }
        }
        for (int i = 16; i < 23; i++) {
            data[120] = (byte) i;
            if (sha1Prefix(data) == -752541831) {
                break;
            }
        }
        for (int i = -96; i < -72; i++) {
            data[121] = (byte) i;
            if (sha1Prefix(data) == 241661355) {
                break;
            }
        }
        for (int i = -20; i < 1; i++) {
            data[122] = (byte) i;
            if (sha1Prefix(data) == -1832026958) {
                break;
            }
        }
        for (int i = -13; i < 11; i++) {
            data[123] = (byte) i;
            if (sha1Prefix(data) == 678898207) {
                break;
            }
        }
        for (int i = 115; i < 128; i++) {
            data[124] = (byte) i;
            if (sha1Prefix(data) == -1717906858) {
                break;
            }
        }
        for (int i = 113; i < 128; i++) {
            data[125] = (byte) i;
            if (sha1Prefix(data) == -2034013062) {
                break;
            }
        }
        for (int i = -6; i < 8; i++) {
            data[126] = (byte) i;
            if (sha1Prefix(data) == 1439174447) {
                break;
            }
        }
        for (int i = 58; i < 72; i++) {
            data[127] = (byte) i;
            if (sha1Prefix(data) == -1212491687) {
                break;
            }
        }
        for (int i = -57; i < -45; i++) {
            data[128] = (byte) i;
            if (sha1Prefix(data) == 1547028390) {
                break;
            }
        }
        for (int i = -128; i < -114; i++) {
            data[129] = (byte) i;
            if (sha1Prefix(data) == 2144740950) {
                break;
            }
        }
        for (int i = 86; i < 111; i++) {
            data[130] = (byte) i;
            if (sha1Prefix(data) == -1599429895) {
                break;
            }
        }
        for (int i = 109; i < 115; i++) {
            data[131] = (byte) i;
            if (sha1Prefix(data) == 1079274004) {
                break;
            }
        }
        for (int i = 86; i < 92; i++) {
            data[132] = (byte) i;
            if (sha1Prefix(data) == 1094406739) {
                break;
            }
        }
        for (int i = 78; i < 83; i++) {
            data[133] = (byte) i;
            if (sha1Prefix(data) == -1153722597) {
                break;
            }
        }
        for (int i = 32; i < 57; i++) {
            data[134] = (byte) i;
            if (sha1Prefix(data) == -1335629685) {
                break;
            }
        }
        for (int i = -118; i < -95; i++) {
            data[135] = (byte) i;
            if (sha1Prefix(data) == 511931464) {
                break;
            }
        }
        for (int i = -84; i < -58; i++) {
            data[136] = (byte) i;
            if (sha1Prefix(data) == 1810214001) {
                break;
            }
        }
        for (int i = 36; i < 53; i++) {
            data[137] = (byte) i;
            if (sha1Prefix(data) == -1306245867) {
                break;
            }
        }
        for (int i = 46; i < 67; i++) {
            data[138] = (byte) i;
            if (sha1Prefix(data) == -1742822909) {
                break;
            }
        }
        for (int i = -46; i < -32; i++) {
            data[139] = (byte) i;
            if (sha1Prefix(data) == 1995804152) {
                break;
            }
        }
        for (int i = -99; i < -82; i++) {
            data[140] = (byte) i;
            if (sha1Prefix(data) == 157053744) {
                break;
            }
        }
        for (int i = -124; i < -102; i++) {
            data[141] = (byte) i;
            if (sha1Prefix(data) == 380414093) {
                break;
            }
        }
        for (int i = -103; i < -82; i++) {
            data[142] = (byte) i;
            if (sha1Prefix(data) == 367697843) {
                break;
            }
        }
        for (int i = -55; i < -43; i++) {
            data[143] = (byte) i;
            // 3605386 is below 16777216 (2^24), so the accepted digest starts with byte 0x00. The
            // target is not 0, so even a hashing failure, which makes sha1Prefix return 0, cannot
            // pass this check.
            if (sha1Prefix(data) == 3605386) {
                break;
            }
        }
        for (int i = -93; i < -72; i++) {
            data[144] = (byte) i;
            if (sha1Prefix(data) == 723634064) {
                break;
            }
        }
        for (int i = 34; i < 49; i++) {
            data[145] = (byte) i;
            if (sha1Prefix(data) == -1363267540) {
                break;
            }
        }
        for (int i = -91; i < -64; i++) {
            data[146] = (byte) i;
            if (sha1Prefix(data) == 977534855) {
                break;
            }
        }
        for (int i = 86; i < 104; i++) {
            data[147] = (byte) i;
            if (sha1Prefix(data) == -664308648) {
                break;
            }
        }
        for (int i = 89; i < 110; i++) {
            data[148] = (byte) i;
            if (sha1Prefix(data) == 1995020253) {
                break;
            }
        }
        for (int i = -128; i < -108; i++) {
            data[149] = (byte) i;
            if (sha1Prefix(data) == -955922684) {
                break;
            }
        }
        // 25 candidates, -22 to 2, crossing zero. At i = 0 the buffer again equals the one
        // accepted for index 149, whose prefix -955922684 differs from -758535976. So 0 is
        // rejected here, and only the values on either side of it can be kept.
        for (int i = -22; i < 3; i++) {
            data[150] = (byte) i;
            if (sha1Prefix(data) == -758535976) {
                break;
            }
        }
        for (int i = -76; i < -71; i++) {
            data[151] = (byte) i;
            if (sha1Prefix(data) == -1322619808) {
                break;
            }
        }
        for (int i = 12; i < 22; i++) {
            data[152] = (byte) i;
            if (sha1Prefix(data) == 1817763952) {
                break;
            }
        }
        for (int i = 82; i < 90; i++) {
            data[153] = (byte) i;
            if (sha1Prefix(data) == -816393358) {
                break;
            }
        }
        for (int i = -55; i < -49; i++) {
            data[154] = (byte) i;
            if (sha1Prefix(data) == 436541725) {
                break;
            }
        }
        for (int i = 71; i < 80; i++) {
            data[155] = (byte) i;
            if (sha1Prefix(data) == 459413398) {
                break;
            }
        }
        for (int i = 29; i < 53; i++) {
            data[156] = (byte) i;
            if (sha1Prefix(data) == 1457026730) {
                break;
            }
        }
        for (int i = -101; i < -91; i++) {
            data[157] = (byte) i;
            if (sha1Prefix(data) == -1969432167) {
                break;
            }
        }
        for (int i = 45; i < 51; i++) {
            data[158] = (byte) i;
            if (sha1Prefix(data) == -672285915) {
                break;
            }
        }
        // The run holds one value: i starts at 38 and the bound is 39, so the slot becomes 38
        // whether or not the check passes. The digest still runs once, and break only ends a loop
        // that would stop after this pass anyway. Here the hash has no effect on the result.
        for (int i = 38; i < 39; i++) {
            data[159] = (byte) i;
            if (sha1Prefix(data) == 1564841901) {
                break;
            }
        }
        for (int i = -98; i < -76; i++) {
            data[160] = (byte) i;
            if (sha1Prefix(data) == -934343712) {
                break;
            }
        }
        for (int i = -119; i < -97; i++) {
            data[161] = (byte) i;
            if (sha1Prefix(data) == -502276023) {
                break;
            }
        }
        for (int i = -66; i < -58; i++) {
            data[162] = (byte) i;
            if (sha1Prefix(data) == 1355124601) {
                break;
            }
        }
        for (int i = 6; i < 32; i++) {
            data[163] = (byte) i;
            if (sha1Prefix(data) == -1753259561) {
                break;
            }
        }
        for (int i = 99; i < 120; i++) {
            data[164] = (byte) i;
            if (sha1Prefix(data) == 941621824) {
                break;
            }
        }
        for (int i = 56; i < 74; i++) {
            data[165] = (byte) i;
            if (sha1Prefix(data) == -1773806499) {
                break;
            }
        }
        for (int i = 63; i < 85; i++) {
            data[166] = (byte) i;
            if (sha1Prefix(data) == -738201139) {
                break;
            }
        }
        for (int i = -128; i < -110; i++) {
            data[167] = (byte) i;
            if (sha1Prefix(data) == 1465499093) {
                break;
            }
        }
        for (int i = -81; i < -64; i++) {
            data[168] = (byte) i;
            if (sha1Prefix(data) == 1303459120) {
                break;
            }
        }
        for (int i = 9; i < 28; i++) {
            data[169] = (byte) i;
            if (sha1Prefix(data) == -786684483) {
                break;
            }
        }
        for (int i = -52; i < -35; i++) {
            data[170] = (byte) i;
            if (sha1Prefix(data) == -247606422) {
                break;
            }
        }
        for (int i = 83; i < 93; i++) {
            data[171] = (byte) i;
            if (sha1Prefix(data) == -342727149) {
                break;
            }
        }
        for (int i = -44; i < -31; i++) {
            data[172] = (byte) i;
            if (sha1Prefix(data) == 212911162) {
                break;
            }
        }
        for (int i = 99; i < 122; i++) {
            data[173] = (byte) i;
            if (sha1Prefix(data) == 1210575300) {
                break;
            }
        }
        for (int i = 33; i < 55; i++) {
            data[174] = (byte) i;
            if (sha1Prefix(data) == -1744590088) {
                break;
            }
        }
        for (int i = -73; i < -47; i++) {
            data[175] = (byte) i;
            if (sha1Prefix(data) == -1871659271) {
                break;
            }
        }
        for (int i = 114; i < 128; i++) {
            data[176] = (byte) i;
            if (sha1Prefix(data) == -1024292821) {
                break;
            }
        }
        for (int i = 35; i < 49; i++) {
            data[177] = (byte) i;
            if (sha1Prefix(data) == -742985060) {
                break;
            }
        }
        for (int i = 35; i < 50; i++) {
            data[178] = (byte) i;
            if (sha1Prefix(data) == 610827113) {
                break;
            }
        }
        for (int i = 22; i < 41; i++) {
            data[179] = (byte) i;
            if (sha1Prefix(data) == 855770368) {
                break;
            }
        }
        for (int i = -49; i < -39; i++) {
            data[180] = (byte) i;
            if (sha1Prefix(data) == 2142234917) {
                break;
            }
        }
        for (int i = 16; i < 32; i++) {
            data[181] = (byte) i;
            if (sha1Prefix(data) == -2036239503) {
                break;
            }
        }
        for (int i = 38; i < 45; i++) {
            data[182] = (byte) i;
            if (sha1Prefix(data) == -547353374) {
                break;
            }
        }
        for (int i = 73; i < 91; i++) {
            data[183] = (byte) i;
            if (sha1Prefix(data) == -1260781089) {
                break;
            }
        }
        for (int i = 11; i < 27; i++) {
            data[184] = (byte) i;
            if (sha1Prefix(data) == 1126505640) {
                break;
            }
        }
        for (int i = 29; i < 46; i++) {
            data[185] = (byte) i;
            if (sha1Prefix(data) == 392556977) {
                break;
            }
        }
        for (int i = -103; i < -86; i++) {
            data[186] = (byte) i;
            if (sha1Prefix(data) == -1734981927) {
                break;
            }
        }
        for (int i = -114; i < -99; i++) {
            data[187] = (byte) i;
            if (sha1Prefix(data) == -1807936023) {
                break;
            }
        }
        for (int i = -70; i < -56; i++) {
            data[188] = (byte) i;
            if (sha1Prefix(data) == 608074003) {
                break;
            }
        }
        for (int i = 16; i < 29; i++) {
            data[189] = (byte) i;
            if (sha1Prefix(data) == 991063032) {
                break;
            }
        }
        for (int i = 67; i < 90; i++) {
            data[190] = (byte) i;
            if (sha1Prefix(data) == -699522749) {
                break;
            }
        }
        for (int i = 74; i < 99; i++) {
            data[191] = (byte) i;
            if (sha1Prefix(data) == 707267894) {
                break;
            }
        }
        for (int i = -41; i < -33; i++) {
            data[192] = (byte) i;
            if (sha1Prefix(data) == -137790663) {
                break;
            }
        }
        for (int i = 103; i < 121; i++) {
            data[193] = (byte) i;
            if (sha1Prefix(data) == -1949099017) {
                break;
            }
        }
        for (int i = -128; i < -106; i++) {
            data[194] = (byte) i;
            if (sha1Prefix(data) == -1424178169) {
                break;
            }
        }
        for (int i = 83; i < 103; i++) {
            data[195] = (byte) i;
            if (sha1Prefix(data) == 49925443) {
                break;
            }
        }
        for (int i = -118; i < -101; i++) {
            data[196] = (byte) i;
            if (sha1Prefix(data) == 1979317250) {
                break;
            }
        }
        for (int i = -70; i < -65; i++) {
            data[197] = (byte) i;
            if (sha1Prefix(data) == -713936771) {
                break;
            }
        }
        for (int i = -116; i < -98; i++) {
            data[198] = (byte) i;
            if (sha1Prefix(data) == 550804121) {
                break;
            }
        }
        for (int i = -25; i < -8; i++) {
            data[199] = (byte) i;
            if (sha1Prefix(data) == -1296965941) {
                break;
            }
        }
        // Sixteen candidates, -59 to -44, which are 197 to 212 unsigned. Slot 200 is reached only
        // after 200 earlier loops have each committed a value. Any change to a run or target above
        // this line alters what this check hashes and can stop it from matching.
        for (int i = -59; i < -43; i++) {
            data[200] = (byte) i;
            if (sha1Prefix(data) == 1038215848) {
                break;
            }
        }
        for (int i = -41; i < -13; i++) {
            data[201] = (byte) i;
            if (sha1Prefix(data) == 586402322) {
                break;
            }
        }
        for (int i = -90; i < -72; i++) {
            data[202] = (byte) i;
            if (sha1Prefix(data) == -1438522487) {
                break;
            }
        }
        for (int i = 52; i < 67; i++) {
            data[203] = (byte) i;
            if (sha1Prefix(data) == -1438321238) {
                break;
            }
        }
        // Another one-value run: the body executes once with i = 1, and the bound 2 stops it
        // afterwards, so 1 is written unconditionally. The check against 431437631 costs one
        // digest but cannot change what this slot holds.
        for (int i = 1; i < 2; i++) {
            data[204] = (byte) i;
            if (sha1Prefix(data) == 431437631) {
                break;
            }
        }
        for (int i = -46; i < -32; i++) {
            data[205] = (byte) i;
            if (sha1Prefix(data) == -965370316) {
                break;
            }
        }
        for (int i = -57; i < -38; i++) {
            data[206] = (byte) i;
            if (sha1Prefix(data) == -374452787) {
                break;
            }
        }
        for (int i = 104; i < 120; i++) {
            data[207] = (byte) i;
            if (sha1Prefix(data) == -1579995874) {
                break;
            }
        }
        for (int i = -94; i < -73; i++) {
            data[208] = (byte) i;
            if (sha1Prefix(data) == 1478642904) {
                break;
            }
        }
        for (int i = -128; i < -122; i++) {
            data[209] = (byte) i;
            if (sha1Prefix(data) == -901827556) {
                break;
            }
        }
        for (int i = -121; i < -105; i++) {
            data[210] = (byte) i;
            if (sha1Prefix(data) == 1037403552) {
                break;
            }
        }
        for (int i = -107; i < -89; i++) {
            data[211] = (byte) i;
            if (sha1Prefix(data) == 1761750900) {
                break;
            }
        }
        for (int i = -80; i < -66; i++) {
            data[212] = (byte) i;
            if (sha1Prefix(data) == -1785676083) {
                break;
            }
        }
        for (int i = -60; i < -36; i++) {
            data[213] = (byte) i;
            if (sha1Prefix(data) == -474478336) {
                break;
            }
        }
        for (int i = -2; i < 7; i++) {
            data[214] = (byte) i;
            if (sha1Prefix(data) == -2143341302) {
                break;
            }
        }
        for (int i = -99; i < -94; i++) {
            data[215] = (byte) i;
            if (sha1Prefix(data) == -810809805) {
                break;
            }
        }
        for (int i = 22; i < 37; i++) {
            data[216] = (byte) i;
            if (sha1Prefix(data) == 694775862) {
                break;
            }
        }
        for (int i = 43; i < 60; i++) {
            data[217] = (byte) i;
            if (sha1Prefix(data) == -1242820135) {
                break;
            }
        }
        for (int i = -127; i < -115; i++) {
            data[218] = (byte) i;
            if (sha1Prefix(data) == -626207981) {
                break;
            }
        }
        for (int i = -51; i < -43; i++) {
            data[219] = (byte) i;
            if (sha1Prefix(data) == -1792803638) {
                break;
            }
        }
        for (int i = -109; i < -95; i++) {
            data[220] = (byte) i;
            if (sha1Prefix(data) == 1001082664) {
                break;
            }
        }
        for (int i = 60; i < 84; i++) {
            data[221] = (byte) i;
            if (sha1Prefix(data) == -2133403543) {
                break;
            }
        }
        for (int i = 66; i < 77; i++) {
            data[222] = (byte) i;
            if (sha1Prefix(data) == -2087257052) {
                break;
            }
        }
        for (int i = -29; i < -21; i++) {
            data[223] = (byte) i;
            if (sha1Prefix(data) == 1204219650) {
                break;
            }
        }
        for (int i = -73; i < -69; i++) {
            data[224] = (byte) i;
            if (sha1Prefix(data) == -456013986) {
                break;
            }
        }
        for (int i = -17; i < 6; i++) {
            data[225] = (byte) i;
            if (sha1Prefix(data) == 56893299) {
                break;
            }
        }
        for (int i = 18; i < 39; i++) {
            data[226] = (byte) i;
            if (sha1Prefix(data) == -430345322) {
                break;
            }
        }
        for (int i = 121; i < 128; i++) {
            data[227] = (byte) i;
            if (sha1Prefix(data) == -2146669144) {
                break;
            }
        }
        for (int i = -96; i < -72; i++) {
            data[228] = (byte) i;
            if (sha1Prefix(data) == -276437548) {
                break;
            }
        }
        for (int i = 82; i < 102; i++) {
            data[229] = (byte) i;
            if (sha1Prefix(data) == 2013499875) {
                break;
            }
        }
        for (int i = 105; i < 114; i++) {
            data[230] = (byte) i;
            if (sha1Prefix(data) == 1031969000) {
                break;
            }
        }
        for (int i = -102; i < -84; i++) {
            data[231] = (byte) i;
            if (sha1Prefix(data) == 1502388792) {
                break;
            }
        }
        // Sixteen candidates, 47 to 62. The target -11486693 lies between -2^24 and 0, so the
        // accepted digest starts with byte 0xFF. The same target is checked again for index 233.
        for (int i = 47; i < 63; i++) {
            data[232] = (byte) i;
            if (sha1Prefix(data) == -11486693) {
                break;
            }
        }
        // Index 233 repeats index 232's target. Candidates -9 to -1 are tried first. At i = 0 the
        // buffer equals the one accepted for index 232, so the prefix matches and 0 is kept,
        // unless a negative candidate gives the same prefix sooner. Values 1 and 2 come into play
        // only if index 232 itself missed.
        for (int i = -9; i < 3; i++) {
            data[233] = (byte) i;
            if (sha1Prefix(data) == -11486693) {
                break;
            }
        }
        for (int i = -17; i < -10; i++) {
            data[234] = (byte) i;
            if (sha1Prefix(data) == 1149847707) {
                break;
            }
        }
        for (int i = -64; i < -51; i++) {
            data[235] = (byte) i;
            if (sha1Prefix(data) == -1534545968) {
                break;
            }
        }
        for (int i = 95; i < 116; i++) {
            data[236] = (byte) i;
            if (sha1Prefix(data) == -770247848) {
                break;
            }
        }
        for (int i = 99; i < 113; i++) {
            data[237] = (byte) i;
            if (sha1Prefix(data) == -166006482) {
                break;
            }
        }
        for (int i = -52; i < -40; i++) {
            data[238] = (byte) i;
            if (sha1Prefix(data) == 1056354971) {
                break;
            }
        }
        for (int i = -95; i < -81; i++) {
            data[239] = (byte) i;
            if (sha1Prefix(data) == -347222216) {
                break;
            }
        }
        for (int i = 68; i < 84; i++) {
            data[240] = (byte) i;
            if (sha1Prefix(data) == 483909134) {
                break;
            }
        }
        for (int i = 77; i < 87; i++) {
            data[241] = (byte) i;
            if (sha1Prefix(data) == -177759305) {
                break;
            }
        }
        for (int i = 83; i < 106; i++) {
            data[242] = (byte) i;
            if (sha1Prefix(data) == 904678186) {
                break;
            }
        }
        for (int i = -96; i < -67; i++) {
            data[243] = (byte) i;
            if (sha1Prefix(data) == 476057919) {
                break;
            }
        }
        for (int i = 106; i < 121; i++) {
            data[244] = (byte) i;
            if (sha1Prefix(data) == 1283600478) {
                break;
            }
        }
        for (int i = 76; i < 91; i++) {
            data[245] = (byte) i;
            if (sha1Prefix(data) == -932237114) {
                break;
            }
        }
        for (int i = 105; i < 119; i++) {
            data[246] = (byte) i;
            if (sha1Prefix(data) == -1363605785) {
                break;
            }
        }
        for (int i = 70; i < 86; i++) {
            data[247] = (byte) i;
            if (sha1Prefix(data) == -1150693218) {
                break;
            }
        }
        for (int i = -79; i < -63; i++) {
            data[248] = (byte) i;
            if (sha1Prefix(data) == -942024466) {
                break;
            }
        }
        for (int i = -81; i < -70; i++) {
            data[249] = (byte) i;
            if (sha1Prefix(data) == -1519476954) {
                break;
            }
        }
        // Fifteen candidates, -88 to -74, which are 168 to 182 unsigned. A miss here would leave
        // -74. Later targets assume the accepted value, so the remaining 887 slots would then each
        // be searched against a buffer none of their targets was computed for.
        for (int i = -88; i < -73; i++) {
            data[250] = (byte) i;
            if (sha1Prefix(data) == 2100914159) {
                break;
            }
        }
        for (int i = 64; i < 69; i++) {
            data[251] = (byte) i;
            if (sha1Prefix(data) == 1637414642) {
                break;
            }
        }
        for (int i = 82; i < 96; i++) {
            data[252] = (byte) i;
            if (sha1Prefix(data) == 2011308933) {
                break;
            }
        }
        for (int i = -34; i < -21; i++) {
            data[253] = (byte) i;
            if (sha1Prefix(data) == 314099666) {
                break;
            }
        }
        for (int i = 110; i < 128; i++) {
            data[254] = (byte) i;
            if (sha1Prefix(data) == -600068055) {
                break;
            }
        }
        for (int i = -78; i < -61; i++) {
            data[255] = (byte) i;
            if (sha1Prefix(data) == 1057635346) {
                break;
            }
        }
        // Three candidates, -90 to -88, which are 166 to 168 unsigned. At most three digests run
        // for this slot. A miss would leave -88, and that value would then be part of every later
        // hash.
        for (int i = -90; i < -87; i++) {
            data[256] = (byte) i;
            if (sha1Prefix(data) == 390937452) {
                break;
            }
        }
        for (int i = -128; i < -112; i++) {
            data[257] = (byte) i;
            if (sha1Prefix(data) == -1691361315) {
                break;
            }
        }
        for (int i = -38; i < -21; i++) {
            data[258] = (byte) i;
            // 13521227 is below 2^24, so the accepted digest's first byte is 0x00. The candidates
            // for this slot run from -38 to -22, seventeen values.
            if (sha1Prefix(data) == 13521227) {
                break;
            }
        }
        for (int i = -73; i < -57; i++) {
            data[259] = (byte) i;
            if (sha1Prefix(data) == 354362925) {
                break;
            }
        }
        for (int i = 47; i < 53; i++) {
            data[260] = (byte) i;
            if (sha1Prefix(data) == -1059795111) {
                break;
            }
        }
        for (int i = -85; i < -71; i++) {
            data[261] = (byte) i;
            if (sha1Prefix(data) == 1604572686) {
                break;
            }
        }
        for (int i = -77; i < -56; i++) {
            data[262] = (byte) i;
            if (sha1Prefix(data) == 1498318208) {
                break;
            }
        }
        for (int i = -40; i < -18; i++) {
            data[263] = (byte) i;
            if (sha1Prefix(data) == -75428004) {
                break;
            }
        }
        for (int i = 106; i < 128; i++) {
            data[264] = (byte) i;
            if (sha1Prefix(data) == 1871222029) {
                break;
            }
        }
        for (int i = -118; i < -102; i++) {
            data[265] = (byte) i;
            if (sha1Prefix(data) == -1459205163) {
                break;
            }
        }
        for (int i = -125; i < -97; i++) {
            data[266] = (byte) i;
            if (sha1Prefix(data) == -58198441) {
                break;
            }
        }
        for (int i = -27; i < -20; i++) {
            data[267] = (byte) i;
            if (sha1Prefix(data) == 387774434) {
                break;
            }
        }
        for (int i = -39; i < -32; i++) {
            data[268] = (byte) i;
            if (sha1Prefix(data) == -1413684776) {
                break;
            }
        }
        for (int i = 66; i < 88; i++) {
            data[269] = (byte) i;
            if (sha1Prefix(data) == -505712022) {
                break;
            }
        }
        for (int i = -15; i < -5; i++) {
            data[270] = (byte) i;
            if (sha1Prefix(data) == 1963335845) {
                break;
            }
        }
        for (int i = -104; i < -88; i++) {
            data[271] = (byte) i;
            if (sha1Prefix(data) == 1868322487) {
                break;
            }
        }
        for (int i = -105; i < -87; i++) {
            data[272] = (byte) i;
            if (sha1Prefix(data) == -155653941) {
                break;
            }
        }
        // Three candidates, -4 to -2, which are 252 to 254 unsigned. The run excludes 0, so this
        // slot can never be left at its initial zero: even with no match it holds -2.
        for (int i = -4; i < -1; i++) {
            data[273] = (byte) i;
            if (sha1Prefix(data) == 854362411) {
                break;
            }
        }
        for (int i = -128; i < -115; i++) {
            data[274] = (byte) i;
            if (sha1Prefix(data) == -515432550) {
                break;
            }
        }
        for (int i = -115; i < -89; i++) {
            data[275] = (byte) i;
            if (sha1Prefix(data) == 1573024543) {
                break;
            }
        }
        for (int i = -74; i < -64; i++) {
            data[276] = (byte) i;
            if (sha1Prefix(data) == -2010922833) {
                break;
            }
        }
        for (int i = -123; i < -98; i++) {
            data[277] = (byte) i;
            if (sha1Prefix(data) == 736694011) {
                break;
            }
        }
        for (int i = -123; i < -105; i++) {
            data[278] = (byte) i;
            if (sha1Prefix(data) == -1962775822) {
                break;
            }
        }
        for (int i = -127; i < -115; i++) {
            data[279] = (byte) i;
            if (sha1Prefix(data) == -1444823205) {
                break;
            }
        }
        for (int i = -8; i < 16; i++) {
            data[280] = (byte) i;
            if (sha1Prefix(data) == -1126123338) {
                break;
            }
        }
        for (int i = -11; i < 11; i++) {
            data[281] = (byte) i;
            if (sha1Prefix(data) == 700296373) {
                break;
            }
        }
        for (int i = 87; i < 112; i++) {
            data[282] = (byte) i;
            if (sha1Prefix(data) == 1648968567) {
                break;
            }
        }
        for (int i = -44; i < -36; i++) {
            data[283] = (byte) i;
            if (sha1Prefix(data) == -1896412954) {
                break;
            }
        }
        for (int i = 67; i < 89; i++) {
            data[284] = (byte) i;
            if (sha1Prefix(data) == 1544865214) {
                break;
            }
        }
        // Fifteen candidates, -125 to -111, which are 131 to 145 unsigned. The target 1277023867
        // is checked again for index 286, and that slot resolves by recreating the buffer accepted
        // here.
        for (int i = -125; i < -109; i++) {
            data[285] = (byte) i;
            if (sha1Prefix(data) == 1277023867) {
                break;
            }
        }
        // Index 286 reuses 1277023867. Candidates -6 to -1 are tried first, then 0, which restores
        // the buffer that matched index 285 and so passes. The slot then stays 0 unless a negative
        // candidate matched first. Candidates 1 to 14 are reached only when index 285 missed.
        for (int i = -6; i < 15; i++) {
            data[286] = (byte) i;
            if (sha1Prefix(data) == 1277023867) {
                break;
            }
        }
        for (int i = 121; i < 126; i++) {
            data[287] = (byte) i;
            if (sha1Prefix(data) == -1760592058) {
                break;
            }
        }
        for (int i = 51; i < 67; i++) {
            data[288] = (byte) i;
            if (sha1Prefix(data) == -117464191) {
                break;
            }
        }
        for (int i = 21; i < 34; i++) {
            data[289] = (byte) i;
            if (sha1Prefix(data) == 115867410) {
                break;
            }
        }
        for (int i = -50; i < -28; i++) {
            data[290] = (byte) i;
            if (sha1Prefix(data) == -792267656) {
                break;
            }
        }
        for (int i = 67; i < 79; i++) {
            data[291] = (byte) i;
            if (sha1Prefix(data) == 1129796911) {
                break;
            }
        }
        for (int i = 9; i < 37; i++) {
            data[292] = (byte) i;
            if (sha1Prefix(data) == 442252768) {
                break;
            }
        }
        for (int i = -67; i < -51; i++) {
            data[293] = (byte) i;
            if (sha1Prefix(data) == -1852658502) {
                break;
            }
        }
        for (int i = 40; i < 48; i++) {
            data[294] = (byte) i;
            if (sha1Prefix(data) == -1076089358) {
                break;
            }
        }
        for (int i = 53; i < 77; i++) {
            data[295] = (byte) i;
            if (sha1Prefix(data) == 1373709274) {
                break;
            }
        }
        for (int i = 55; i < 78; i++) {
            data[296] = (byte) i;
            if (sha1Prefix(data) == -370488642) {
                break;
            }
        }
        for (int i = 2; i < 24; i++) {
            data[297] = (byte) i;
            if (sha1Prefix(data) == -588483071) {
                break;
            }
        }
        for (int i = -94; i < -82; i++) {
            data[298] = (byte) i;
            if (sha1Prefix(data) == -280595444) {
                break;
            }
        }
        for (int i = 82; i < 101; i++) {
            data[299] = (byte) i;
            if (sha1Prefix(data) == 1530744485) {
                break;
            }
        }
        // 25 candidates, -44 to -20, which are 212 to 236 unsigned. By now 300 values have been
        // committed. A change to any of them, or to their order, changes the buffer this check
        // hashes and so whether 733370978 can be reached at all.
        for (int i = -44; i < -19; i++) {
            data[300] = (byte) i;
            if (sha1Prefix(data) == 733370978) {
                break;
            }
        }
        for (int i = -46; i < -36; i++) {
            data[301] = (byte) i;
            if (sha1Prefix(data) == 1945498983) {
                break;
            }
        }
        for (int i = 53; i < 67; i++) {
            data[302] = (byte) i;
            if (sha1Prefix(data) == 2137748872) {
                break;
            }
        }
        for (int i = -126; i < -106; i++) {
            data[303] = (byte) i;
            if (sha1Prefix(data) == -1754442559) {
                break;
            }
        }
        for (int i = -128; i < -104; i++) {
            data[304] = (byte) i;
            if (sha1Prefix(data) == 360003557) {
                break;
            }
        }
        for (int i = 26; i < 41; i++) {
            data[305] = (byte) i;
            if (sha1Prefix(data) == 1347574203) {
                break;
            }
        }
        for (int i = -66; i < -42; i++) {
            data[306] = (byte) i;
            if (sha1Prefix(data) == -1157294143) {
                break;
            }
        }
        for (int i = 3; i < 24; i++) {
            data[307] = (byte) i;
            if (sha1Prefix(data) == -1591693925) {
                break;
            }
        }
        for (int i = -128; i < -121; i++) {
            data[308] = (byte) i;
            if (sha1Prefix(data) == -1276694350) {
                break;
            }
        }
        for (int i = 72; i < 81; i++) {
            data[309] = (byte) i;
            if (sha1Prefix(data) == 336893492) {
                break;
            }
        }
        for (int i = -6; i < 15; i++) {
            data[310] = (byte) i;
            if (sha1Prefix(data) == 547444193) {
                break;
            }
        }
        for (int i = 95; i < 99; i++) {
            data[311] = (byte) i;
            if (sha1Prefix(data) == 942642765) {
                break;
            }
        }
        for (int i = -12; i < 15; i++) {
            data[312] = (byte) i;
            if (sha1Prefix(data) == -481646918) {
                break;
            }
        }
        for (int i = -6; i < 11; i++) {
            data[313] = (byte) i;
            if (sha1Prefix(data) == -54480908) {
                break;
            }
        }
        for (int i = -98; i < -76; i++) {
            data[314] = (byte) i;
            if (sha1Prefix(data) == -159179154) {
                break;
            }
        }
        for (int i = 38; i < 54; i++) {
            data[315] = (byte) i;
            if (sha1Prefix(data) == -859362395) {
                break;
            }
        }
        // One candidate, 31, written unconditionally. The check against 1589175897 runs a single
        // digest. Its outcome only selects whether the loop ends by break or by reaching its bound
        // 32.
        for (int i = 31; i < 32; i++) {
            data[316] = (byte) i;
            if (sha1Prefix(data) == 1589175897) {
                break;
            }
        }
        for (int i = 68; i < 92; i++) {
            data[317] = (byte) i;
            if (sha1Prefix(data) == 1659317492) {
                break;
            }
        }
        for (int i = 113; i < 127; i++) {
            data[318] = (byte) i;
            if (sha1Prefix(data) == -1269301946) {
                break;
            }
        }
        for (int i = -21; i < -6; i++) {
            data[319] = (byte) i;
            if (sha1Prefix(data) == 1750727047) {
                break;
            }
        }
        for (int i = 77; i < 84; i++) {
            data[320] = (byte) i;
            if (sha1Prefix(data) == 1889429091) {
                break;
            }
        }
        for (int i = 5; i < 20; i++) {
            data[321] = (byte) i;
            if (sha1Prefix(data) == -1735544559) {
                break;
            }
        }
        for (int i = -12; i < 3; i++) {
            data[322] = (byte) i;
            if (sha1Prefix(data) == -1131200096) {
                break;
            }
        }
        for (int i = -128; i < -109; i++) {
            data[323] = (byte) i;
            if (sha1Prefix(data) == -2025369279) {
                break;
            }
        }
        for (int i = -49; i < -40; i++) {
            data[324] = (byte) i;
            if (sha1Prefix(data) == -1769190434) {
                break;
            }
        }
        for (int i = -6; i < 6; i++) {
            data[325] = (byte) i;
            if (sha1Prefix(data) == 120200156) {
                break;
            }
        }
        for (int i = -52; i < -33; i++) {
            data[326] = (byte) i;
            if (sha1Prefix(data) == 1705040605) {
                break;
            }
        }
        for (int i = 42; i < 48; i++) {
            data[327] = (byte) i;
            if (sha1Prefix(data) == -1677271598) {
                break;
            }
        }
        for (int i = -51; i < -34; i++) {
            data[328] = (byte) i;
            if (sha1Prefix(data) == 708517459) {
                break;
            }
        }
        for (int i = 70; i < 90; i++) {
            data[329] = (byte) i;
            if (sha1Prefix(data) == 943587438) {
                break;
            }
        }
        for (int i = -118; i < -97; i++) {
            data[330] = (byte) i;
            if (sha1Prefix(data) == -1758467281) {
                break;
            }
        }
        for (int i = 51; i < 65; i++) {
            data[331] = (byte) i;
            if (sha1Prefix(data) == 1307549189) {
                break;
            }
        }
        for (int i = -121; i < -105; i++) {
            data[332] = (byte) i;
            if (sha1Prefix(data) == -840342039) {
                break;
            }
        }
        for (int i = -6; i < 12; i++) {
            data[333] = (byte) i;
            if (sha1Prefix(data) == 1756459171) {
                break;
            }
        }
        for (int i = 112; i < 128; i++) {
            data[334] = (byte) i;
            if (sha1Prefix(data) == -1481810058) {
                break;
            }
        }
        for (int i = 106; i < 125; i++) {
            data[335] = (byte) i;
            if (sha1Prefix(data) == 241400150) {
                break;
            }
        }
        for (int i = -128; i < -108; i++) {
            data[336] = (byte) i;
            if (sha1Prefix(data) == -1571907524) {
                break;
            }
        }
        for (int i = 88; i < 102; i++) {
            data[337] = (byte) i;
            if (sha1Prefix(data) == 1549929572) {
                break;
            }
        }
        for (int i = -99; i < -82; i++) {
            data[338] = (byte) i;
            if (sha1Prefix(data) == -833562160) {
                break;
            }
        }
        for (int i = 70; i < 97; i++) {
            data[339] = (byte) i;
            if (sha1Prefix(data) == 343958357) {
                break;
            }
        }
        for (int i = 6; i < 23; i++) {
            data[340] = (byte) i;
            if (sha1Prefix(data) == -1149803337) {
                break;
            }
        }
        for (int i = -37; i < -10; i++) {
            data[341] = (byte) i;
            if (sha1Prefix(data) == 1107651068) {
                break;
            }
        }
        for (int i = -121; i < -105; i++) {
            data[342] = (byte) i;
            if (sha1Prefix(data) == -2033888803) {
                break;
            }
        }
        for (int i = -48; i < -31; i++) {
            data[343] = (byte) i;
            if (sha1Prefix(data) == 2055493793) {
                break;
            }
        }
        // Three candidates, 36 to 38. A hit on 36 costs one digest and a hit on 38 costs three,
        // the most this run can spend. A miss would also leave 38, so the returned byte alone does
        // not show whether this slot matched.
        for (int i = 36; i < 39; i++) {
            data[344] = (byte) i;
            if (sha1Prefix(data) == 778604053) {
                break;
            }
        }
        for (int i = -58; i < -33; i++) {
            data[345] = (byte) i;
            if (sha1Prefix(data) == -396671822) {
                break;
            }
        }
        for (int i = -122; i < -113; i++) {
            data[346] = (byte) i;
            if (sha1Prefix(data) == 260637057) {
                break;
            }
        }
        for (int i = -96; i < -66; i++) {
            data[347] = (byte) i;
            if (sha1Prefix(data) == -602593525) {
                break;
            }
        }
        for (int i = -85; i < -71; i++) {
            data[348] = (byte) i;
            if (sha1Prefix(data) == 1958852667) {
                break;
            }
        }
        // A single candidate, -4, which is 252 as an unsigned byte. The slot takes -4 whatever the
        // hash result, so editing the target 1878952166 would not change this slot's value. Every
        // later check still hashes the -4 written here.
        for (int i = -4; i < -3; i++) {
            data[349] = (byte) i;
            if (sha1Prefix(data) == 1878952166) {
                break;
            }
        }
        // Two candidates, -52 and -51, which are 204 and 205 unsigned. The first check alone picks
        // between them. -51 remains when that check fails, whatever the second digest yields.
        for (int i = -52; i < -50; i++) {
            data[350] = (byte) i;
            if (sha1Prefix(data) == -1858882821) {
                break;
            }
        }
        for (int i = 98; i < 120; i++) {
            data[351] = (byte) i;
            if (sha1Prefix(data) == 793193703) {
                break;
            }
        }
        for (int i = 97; i < 113; i++) {
            data[352] = (byte) i;
            if (sha1Prefix(data) == 866614552) {
                break;
            }
        }
        for (int i = 12; i < 26; i++) {
            data[353] = (byte) i;
            if (sha1Prefix(data) == 1645284649) {
                break;
            }
        }
        for (int i = 100; i < 121; i++) {
            data[354] = (byte) i;
            if (sha1Prefix(data) == 1138256425) {
                break;
            }
        }
        for (int i = -128; i < -116; i++) {
            data[355] = (byte) i;
            if (sha1Prefix(data) == 246086039) {
                break;
            }
        }
        for (int i = -11; i < 0; i++) {
            data[356] = (byte) i;
            if (sha1Prefix(data) == -1702716228) {
                break;
            }
        }
        for (int i = -7; i < 17; i++) {
            data[357] = (byte) i;
            if (sha1Prefix(data) == 1783329346) {
                break;
            }
        }
        for (int i = 76; i < 100; i++) {
            data[358] = (byte) i;
            if (sha1Prefix(data) == 514805089) {
                break;
            }
        }
        for (int i = 94; i < 114; i++) {
            data[359] = (byte) i;
            if (sha1Prefix(data) == -1781036082) {
                break;
            }
        }
        for (int i = -54; i < -39; i++) {
            data[360] = (byte) i;
            if (sha1Prefix(data) == -663456520) {
                break;
            }
        }
        for (int i = -108; i < -84; i++) {
            data[361] = (byte) i;
            if (sha1Prefix(data) == -75075496) {
                break;
            }
        }
        for (int i = -115; i < -100; i++) {
            data[362] = (byte) i;
            if (sha1Prefix(data) == 1621265727) {
                break;
            }
        }
        for (int i = -68; i < -55; i++) {
            data[363] = (byte) i;
            if (sha1Prefix(data) == -1839360116) {
                break;
            }
        }
        for (int i = -63; i < -49; i++) {
            data[364] = (byte) i;
            if (sha1Prefix(data) == -192461543) {
                break;
            }
        }
        for (int i = -51; i < -28; i++) {
            data[365] = (byte) i;
            if (sha1Prefix(data) == -2015171180) {
                break;
            }
        }
        for (int i = 69; i < 79; i++) {
            data[366] = (byte) i;
            if (sha1Prefix(data) == -1118094743) {
                break;
            }
        }
        for (int i = -69; i < -54; i++) {
            data[367] = (byte) i;
            if (sha1Prefix(data) == 1200480104) {
                break;
            }
        }
        for (int i = 107; i < 114; i++) {
            data[368] = (byte) i;
            if (sha1Prefix(data) == 2103426604) {
                break;
            }
        }
        for (int i = 58; i < 86; i++) {
            data[369] = (byte) i;
            if (sha1Prefix(data) == 538150897) {
                break;
            }
        }
        for (int i = 106; i < 128; i++) {
            data[370] = (byte) i;
            if (sha1Prefix(data) == -603742893) {
                break;
            }
        }
        for (int i = -120; i < -102; i++) {
            data[371] = (byte) i;
            if (sha1Prefix(data) == 456044032) {
                break;
            }
        }
        for (int i = -67; i < -53; i++) {
            data[372] = (byte) i;
            if (sha1Prefix(data) == -94781064) {
                break;
            }
        }
        for (int i = 58; i < 80; i++) {
            data[373] = (byte) i;
            if (sha1Prefix(data) == 1534895891) {
                break;
            }
        }
        for (int i = -15; i < 0; i++) {
            data[374] = (byte) i;
            if (sha1Prefix(data) == 1747333124) {
                break;
            }
        }
        for (int i = -63; i < -50; i++) {
            data[375] = (byte) i;
            if (sha1Prefix(data) == 750827459) {
                break;
            }
        }
        for (int i = 84; i < 97; i++) {
            data[376] = (byte) i;
            if (sha1Prefix(data) == -1761348001) {
                break;
            }
        }
        for (int i = 22; i < 36; i++) {
            data[377] = (byte) i;
            if (sha1Prefix(data) == 481876675) {
                break;
            }
        }
        for (int i = -98; i < -78; i++) {
            data[378] = (byte) i;
            if (sha1Prefix(data) == -210794090) {
                break;
            }
        }
        for (int i = 21; i < 29; i++) {
            data[379] = (byte) i;
            if (sha1Prefix(data) == -406550829) {
                break;
            }
        }
        for (int i = -83; i < -67; i++) {
            data[380] = (byte) i;
            if (sha1Prefix(data) == 338601841) {
                break;
            }
        }
        for (int i = -9; i < 2; i++) {
            data[381] = (byte) i;
            if (sha1Prefix(data) == 963587114) {
                break;
            }
        }
        for (int i = 76; i < 93; i++) {
            data[382] = (byte) i;
            if (sha1Prefix(data) == 2114555119) {
                break;
            }
        }
        for (int i = 95; i < 108; i++) {
            data[383] = (byte) i;
            if (sha1Prefix(data) == -1227676362) {
                break;
            }
        }
        for (int i = 70; i < 90; i++) {
            data[384] = (byte) i;
            if (sha1Prefix(data) == -545568414) {
                break;
            }
        }
        // Three candidates, 16 to 18. Positive candidates are stored as they are, so the byte
        // values here equal the loop values. Only negative candidates differ from their unsigned
        // reading by 256.
        for (int i = 16; i < 19; i++) {
            data[385] = (byte) i;
            if (sha1Prefix(data) == 1924833518) {
                break;
            }
        }
        for (int i = 15; i < 32; i++) {
            data[386] = (byte) i;
            if (sha1Prefix(data) == 968605150) {
                break;
            }
        }
        for (int i = 12; i < 28; i++) {
            data[387] = (byte) i;
            if (sha1Prefix(data) == 575258905) {
                break;
            }
        }
        for (int i = 11; i < 19; i++) {
            data[388] = (byte) i;
            if (sha1Prefix(data) == 143169642) {
                break;
            }
        }
        for (int i = -90; i < -79; i++) {
            data[389] = (byte) i;
            if (sha1Prefix(data) == 1855608291) {
                break;
            }
        }
        for (int i = -16; i < -9; i++) {
            data[390] = (byte) i;
            if (sha1Prefix(data) == 339701896) {
                break;
            }
        }
        for (int i = 55; i < 80; i++) {
            data[391] = (byte) i;
            if (sha1Prefix(data) == 74318750) {
                break;
            }
        }
        for (int i = 54; i < 69; i++) {
            data[392] = (byte) i;
            if (sha1Prefix(data) == -1454852476) {
                break;
            }
        }
        for (int i = -128; i < -117; i++) {
            data[393] = (byte) i;
            if (sha1Prefix(data) == -660552626) {
                break;
            }
        }
        for (int i = 38; i < 57; i++) {
            data[394] = (byte) i;
            if (sha1Prefix(data) == -1667066073) {
                break;
            }
        }
        for (int i = -112; i < -99; i++) {
            data[395] = (byte) i;
            if (sha1Prefix(data) == 1287265296) {
                break;
            }
        }
        for (int i = -121; i < -99; i++) {
            data[396] = (byte) i;
            if (sha1Prefix(data) == -1186145446) {
                break;
            }
        }
        for (int i = 26; i < 45; i++) {
            data[397] = (byte) i;
            if (sha1Prefix(data) == 1800877230) {
                break;
            }
        }
        for (int i = 8; i < 20; i++) {
            data[398] = (byte) i;
            if (sha1Prefix(data) == -1595394846) {
                break;
            }
        }
        for (int i = -39; i < -34; i++) {
            data[399] = (byte) i;
            if (sha1Prefix(data) == -89878152) {
                break;
            }
        }
        // Eighteen candidates, 31 to 48. Index 400 is checked against a buffer where slots 0 to
        // 399 are set and slots 401 to 1137, 737 in all, are still zero. That zero tail is as much
        // part of the hashed input as the values already chosen.
        for (int i = 31; i < 49; i++) {
            data[400] = (byte) i;
            if (sha1Prefix(data) == -1221785590) {
                break;
            }
        }
        for (int i = -28; i < -5; i++) {
            data[401] = (byte) i;
            if (sha1Prefix(data) == 1126829273) {
                break;
            }
        }
        for (int i = 13; i < 35; i++) {
            data[402] = (byte) i;
            if (sha1Prefix(data) == 386056198) {
                break;
            }
        }
        for (int i = 84; i < 104; i++) {
            data[403] = (byte) i;
            if (sha1Prefix(data) == 1628025286) {
                break;
            }
        }
        for (int i = -101; i < -85; i++) {
            data[404] = (byte) i;
            if (sha1Prefix(data) == 2126155782) {
                break;
            }
        }
        for (int i = 22; i < 37; i++) {
            data[405] = (byte) i;
            if (sha1Prefix(data) == 602990786) {
                break;
            }
        }
        for (int i = -111; i < -99; i++) {
            data[406] = (byte) i;
            if (sha1Prefix(data) == 522153446) {
                break;
            }
        }
        for (int i = -68; i < -60; i++) {
            data[407] = (byte) i;
            if (sha1Prefix(data) == -486463972) {
                break;
            }
        }
        for (int i = 88; i < 110; i++) {
            data[408] = (byte) i;
            if (sha1Prefix(data) == 505072439) {
                break;
            }
        }
        for (int i = -74; i < -53; i++) {
            data[409] = (byte) i;
            if (sha1Prefix(data) == -1971708408) {
                break;
            }
        }
        for (int i = 45; i < 63; i++) {
            data[410] = (byte) i;
            if (sha1Prefix(data) == -1922953318) {
                break;
            }
        }
        for (int i = -86; i < -69; i++) {
            data[411] = (byte) i;
            if (sha1Prefix(data) == 693715555) {
                break;
            }
        }
        for (int i = 22; i < 36; i++) {
            data[412] = (byte) i;
            if (sha1Prefix(data) == 1062770794) {
                break;
            }
        }
        for (int i = -104; i < -90; i++) {
            data[413] = (byte) i;
            if (sha1Prefix(data) == -987884862) {
                break;
            }
        }
        for (int i = -8; i < 12; i++) {
            data[414] = (byte) i;
            if (sha1Prefix(data) == -446322581) {
                break;
            }
        }
        for (int i = 40; i < 48; i++) {
            data[415] = (byte) i;
            if (sha1Prefix(data) == 555183043) {
                break;
            }
        }
        for (int i = -115; i < -102; i++) {
            data[416] = (byte) i;
            if (sha1Prefix(data) == 555035691) {
                break;
            }
        }
        for (int i = -117; i < -103; i++) {
            data[417] = (byte) i;
            if (sha1Prefix(data) == -1739802321) {
                break;
            }
        }
        for (int i = -64; i < -49; i++) {
            data[418] = (byte) i;
            if (sha1Prefix(data) == 750586915) {
                break;
            }
        }
        for (int i = 76; i < 98; i++) {
            data[419] = (byte) i;
            if (sha1Prefix(data) == 1189948065) {
                break;
            }
        }
        for (int i = -29; i < -18; i++) {
            data[420] = (byte) i;
            if (sha1Prefix(data) == -2119702005) {
                break;
            }
        }
        for (int i = 2; i < 14; i++) {
            data[421] = (byte) i;
            if (sha1Prefix(data) == 807598004) {
                break;
            }
        }
        for (int i = -43; i < -25; i++) {
            data[422] = (byte) i;
            if (sha1Prefix(data) == -663135521) {
                break;
            }
        }
        for (int i = 34; i < 40; i++) {
            data[423] = (byte) i;
            if (sha1Prefix(data) == -249942046) {
                break;
            }
        }
        for (int i = 10; i < 23; i++) {
            data[424] = (byte) i;
            if (sha1Prefix(data) == 923847834) {
                break;
            }
        }
        for (int i = -18; i < -11; i++) {
            data[425] = (byte) i;
            if (sha1Prefix(data) == 742462975) {
                break;
            }
        }
        for (int i = 49; i < 69; i++) {
            data[426] = (byte) i;
            if (sha1Prefix(data) == -1823256490) {
                break;
            }
        }
        for (int i = -118; i < -107; i++) {
            data[427] = (byte) i;
            if (sha1Prefix(data) == 1342332825) {
                break;
            }
        }
        for (int i = 108; i < 116; i++) {
            data[428] = (byte) i;
            if (sha1Prefix(data) == -2061497927) {
                break;
            }
        }
        for (int i = 103; i < 121; i++) {
            data[429] = (byte) i;
            if (sha1Prefix(data) == -158277917) {
                break;
            }
        }
        for (int i = 99; i < 112; i++) {
            data[430] = (byte) i;
            if (sha1Prefix(data) == 1049552099) {
                break;
            }
        }
        for (int i = 26; i < 50; i++) {
            data[431] = (byte) i;
            if (sha1Prefix(data) == 818124243) {
                break;
            }
        }
        for (int i = 76; i < 88; i++) {
            data[432] = (byte) i;
            if (sha1Prefix(data) == -327889000) {
                break;
            }
        }
        for (int i = -81; i < -75; i++) {
            data[433] = (byte) i;
            if (sha1Prefix(data) == -2050120351) {
                break;
            }
        }
        for (int i = -53; i < -36; i++) {
            data[434] = (byte) i;
            if (sha1Prefix(data) == -778890085) {
                break;
            }
        }
        for (int i = 7; i < 33; i++) {
            data[435] = (byte) i;
            if (sha1Prefix(data) == -1584500282) {
                break;
            }
        }
        for (int i = -111; i < -100; i++) {
            data[436] = (byte) i;
            if (sha1Prefix(data) == 323905406) {
                break;
            }
        }
        for (int i = 72; i < 100; i++) {
            data[437] = (byte) i;
            if (sha1Prefix(data) == -842143730) {
                break;
            }
        }
        for (int i = 59; i < 81; i++) {
            data[438] = (byte) i;
            if (sha1Prefix(data) == 1157320093) {
                break;
            }
        }
        for (int i = 53; i < 80; i++) {
            data[439] = (byte) i;
            if (sha1Prefix(data) == -1748881184) {
                break;
            }
        }
        // Two candidates, -115 and -114, which are 141 and 142 unsigned. The slot ends as -115
        // when the first check passes. Otherwise it ends as -114, whether or not the second check
        // passes.
        for (int i = -115; i < -113; i++) {
            data[440] = (byte) i;
            if (sha1Prefix(data) == 295549636) {
                break;
            }
        }
        for (int i = -122; i < -110; i++) {
            data[441] = (byte) i;
            if (sha1Prefix(data) == -415917367) {
                break;
            }
        }
        for (int i = -23; i < -14; i++) {
            data[442] = (byte) i;
            if (sha1Prefix(data) == -1817381328) {
                break;
            }
        }
        for (int i = -125; i < -100; i++) {
            data[443] = (byte) i;
            if (sha1Prefix(data) == -1262361413) {
                break;
            }
        }
        for (int i = -37; i < -20; i++) {
            data[444] = (byte) i;
            if (sha1Prefix(data) == -378404790) {
                break;
            }
        }
        for (int i = -85; i < -79; i++) {
            data[445] = (byte) i;
            if (sha1Prefix(data) == -1532815093) {
                break;
            }
        }
        for (int i = -32; i < -16; i++) {
            data[446] = (byte) i;
            if (sha1Prefix(data) == -471340021) {
                break;
            }
        }
        for (int i = 80; i < 84; i++) {
            data[447] = (byte) i;
            // 17811485 is between 2^24 and 2^25, so the accepted digest starts with byte 0x01. The
            // run tried for this slot is 80 to 83, four values.
            if (sha1Prefix(data) == 17811485) {
                break;
            }
        }
        for (int i = -45; i < -17; i++) {
            data[448] = (byte) i;
            if (sha1Prefix(data) == -1885973716) {
                break;
            }
        }
        for (int i = -128; i < -113; i++) {
            data[449] = (byte) i;
            if (sha1Prefix(data) == -1583932637) {
                break;
            }
        }
        // Fourteen candidates, 107 to 120. Values 121 to 127, though valid bytes, are never tried.
        // A slot always ends holding some value from its own run, since the fallback is the run's
        // last candidate.
        for (int i = 107; i < 121; i++) {
            data[450] = (byte) i;
            if (sha1Prefix(data) == 1759480265) {
                break;
            }
        }
        for (int i = 93; i < 118; i++) {
            data[451] = (byte) i;
            if (sha1Prefix(data) == 1870347930) {
                break;
            }
        }
        for (int i = 87; i < 103; i++) {
            data[452] = (byte) i;
            if (sha1Prefix(data) == -1188692938) {
                break;
            }
        }
        for (int i = -127; i < -113; i++) {
            data[453] = (byte) i;
            if (sha1Prefix(data) == -541115964) {
                break;
            }
        }
        for (int i = 9; i < 37; i++) {
            data[454] = (byte) i;
            if (sha1Prefix(data) == -167653454) {
                break;
            }
        }
        for (int i = 76; i < 95; i++) {
            data[455] = (byte) i;
            if (sha1Prefix(data) == -1363586746) {
                break;
            }
        }
        for (int i = -73; i < -67; i++) {
            data[456] = (byte) i;
            if (sha1Prefix(data) == -1876409106) {
                break;
            }
        }
        for (int i = 99; i < 125; i++) {
            data[457] = (byte) i;
            if (sha1Prefix(data) == -1130838377) {
                break;
            }
        }
        for (int i = 5; i < 24; i++) {
            data[458] = (byte) i;
            if (sha1Prefix(data) == -578417061) {
                break;
            }
        }
        for (int i = -128; i < -110; i++) {
            data[459] = (byte) i;
            if (sha1Prefix(data) == -1845902363) {
                break;
            }
        }
        for (int i = 87; i < 98; i++) {
            data[460] = (byte) i;
            if (sha1Prefix(data) == 40909982) {
                break;
            }
        }
        for (int i = 75; i < 99; i++) {
            data[461] = (byte) i;
            if (sha1Prefix(data) == -795841981) {
                break;
            }
        }
        for (int i = 39; i < 61; i++) {
            data[462] = (byte) i;
            if (sha1Prefix(data) == 152086013) {
                break;
            }
        }
        for (int i = -70; i < -46; i++) {
            data[463] = (byte) i;
            if (sha1Prefix(data) == 503039267) {
                break;
            }
        }
        for (int i = -38; i < -16; i++) {
            data[464] = (byte) i;
            if (sha1Prefix(data) == 1686081617) {
                break;
            }
        }
        for (int i = -27; i < -5; i++) {
            data[465] = (byte) i;
            if (sha1Prefix(data) == -444076188) {
                break;
            }
        }
        // Twenty candidates, 0 to 19, starting at zero. The first pass writes 0 and so rehashes
        // the buffer that matched index 465's target, -444076188. That differs from 872763022, so
        // whenever index 465 matched, the first digest here is spent on a certain miss.
        for (int i = 0; i < 20; i++) {
            data[466] = (byte) i;
            if (sha1Prefix(data) == 872763022) {
                break;
            }
        }
        for (int i = -68; i < -55; i++) {
            data[467] = (byte) i;
            if (sha1Prefix(data) == 922414409) {
                break;
            }
        }
        for (int i = -64; i < -44; i++) {
            data[468] = (byte) i;
            if (sha1Prefix(data) == 1390662904) {
                break;
            }
        }
        for (int i = -41; i < -25; i++) {
            data[469] = (byte) i;
            if (sha1Prefix(data) == 1895369839) {
                break;
            }
        }
        // 28 candidates, -3 to 24. The 0 in the middle of the run is rejected for the same reason
        // as elsewhere: it recreates the buffer that produced index 469's target, 1895369839,
        // rather than 795874959.
        for (int i = -3; i < 25; i++) {
            data[470] = (byte) i;
            if (sha1Prefix(data) == 795874959) {
                break;
            }
        }
        for (int i = -92; i < -78; i++) {
            data[471] = (byte) i;
            if (sha1Prefix(data) == 1403342801) {
                break;
            }
        }
        for (int i = 53; i < 73; i++) {
            data[472] = (byte) i;
            if (sha1Prefix(data) == 144674690) {
                break;
            }
        }
        for (int i = 79; i < 93; i++) {
            data[473] = (byte) i;
            if (sha1Prefix(data) == 77220289) {
                break;
            }
        }
        for (int i = -89; i < -83; i++) {
            data[474] = (byte) i;
            if (sha1Prefix(data) == -195849971) {
                break;
            }
        }
        for (int i = 122; i < 128; i++) {
            data[475] = (byte) i;
            if (sha1Prefix(data) == 632521738) {
                break;
            }
        }
        for (int i = -8; i < 6; i++) {
            data[476] = (byte) i;
            if (sha1Prefix(data) == -670843258) {
                break;
            }
        }
        // Twenty candidates, -1 to 18. Only -1 comes before 0 here, so 0 is the second value
        // tried. It recreates the buffer accepted for index 476, whose prefix -670843258 is not
        // 1782293902, so 0 is passed over.
        for (int i = -1; i < 19; i++) {
            data[477] = (byte) i;
            if (sha1Prefix(data) == 1782293902) {
                break;
            }
        }
        for (int i = -95; i < -79; i++) {
            data[478] = (byte) i;
            if (sha1Prefix(data) == -2008634348) {
                break;
            }
        }
        for (int i = -86; i < -67; i++) {
            data[479] = (byte) i;
            if (sha1Prefix(data) == 955159910) {
                break;
            }
        }
        for (int i = -60; i < -37; i++) {
            data[480] = (byte) i;
            if (sha1Prefix(data) == 1217048036) {
                break;
            }
        }
        for (int i = -92; i < -66; i++) {
            data[481] = (byte) i;
            if (sha1Prefix(data) == -435746757) {
                break;
            }
        }
        for (int i = -72; i < -60; i++) {
            data[482] = (byte) i;
            if (sha1Prefix(data) == 1198529188) {
                break;
            }
        }
        for (int i = -42; i < -20; i++) {
            data[483] = (byte) i;
            if (sha1Prefix(data) == -370316612) {
                break;
            }
        }
        for (int i = -73; i < -54; i++) {
            data[484] = (byte) i;
            if (sha1Prefix(data) == 873855510) {
                break;
            }
        }
        for (int i = 85; i < 99; i++) {
            data[485] = (byte) i;
            if (sha1Prefix(data) == -753585990) {
                break;
            }
        }
        for (int i = -32; i < -18; i++) {
            data[486] = (byte) i;
            if (sha1Prefix(data) == 494270330) {
                break;
            }
        }
        for (int i = 12; i < 33; i++) {
            data[487] = (byte) i;
            if (sha1Prefix(data) == 1003968069) {
                break;
            }
        }
        for (int i = -20; i < -5; i++) {
            data[488] = (byte) i;
            if (sha1Prefix(data) == -244487826) {
                break;
            }
        }
        for (int i = -73; i < -65; i++) {
            data[489] = (byte) i;
            if (sha1Prefix(data) == 1387493075) {
                break;
            }
        }
        for (int i = -39; i < -23; i++) {
            data[490] = (byte) i;
            if (sha1Prefix(data) == 1963504517) {
                break;
            }
        }
        for (int i = 87; i < 96; i++) {
            data[491] = (byte) i;
            if (sha1Prefix(data) == -1310360697) {
                break;
            }
        }
        for (int i = 110; i < 128; i++) {
            data[492] = (byte) i;
            if (sha1Prefix(data) == -1392413415) {
                break;
            }
        }
        for (int i = 32; i < 58; i++) {
            data[493] = (byte) i;
            if (sha1Prefix(data) == -1906118288) {
                break;
            }
        }
        for (int i = -104; i < -100; i++) {
            data[494] = (byte) i;
            if (sha1Prefix(data) == 1830545878) {
                break;
            }
        }
        for (int i = 16; i < 40; i++) {
            data[495] = (byte) i;
            if (sha1Prefix(data) == -471399464) {
                break;
            }
        }
        for (int i = -55; i < -35; i++) {
            data[496] = (byte) i;
            if (sha1Prefix(data) == -687563792) {
                break;
            }
        }
        for (int i = -82; i < -68; i++) {
            data[497] = (byte) i;
            if (sha1Prefix(data) == -1673622022) {
                break;
            }
        }
        for (int i = -41; i < -29; i++) {
            data[498] = (byte) i;
            if (sha1Prefix(data) == 1200279717) {
                break;
            }
        }
        for (int i = -118; i < -96; i++) {
            data[499] = (byte) i;
            if (sha1Prefix(data) == -533563801) {
                break;
            }
        }
        // Eleven candidates, 9 to 19. At this check 500 slots come before the current one and 637
        // follow it. The trailing zeros are hashed too, which is why no slot can be solved out of
        // order.
        for (int i = 9; i < 20; i++) {
            data[500] = (byte) i;
            if (sha1Prefix(data) == 269634878) {
                break;
            }
        }
        for (int i = -81; i < -66; i++) {
            data[501] = (byte) i;
            if (sha1Prefix(data) == -1725765988) {
                break;
            }
        }
        for (int i = -68; i < -64; i++) {
            data[502] = (byte) i;
            if (sha1Prefix(data) == -1618565610) {
                break;
            }
        }
        for (int i = -35; i < -24; i++) {
            data[503] = (byte) i;
            if (sha1Prefix(data) == 1289476154) {
                break;
            }
        }
        for (int i = -119; i < -102; i++) {
            data[504] = (byte) i;
            if (sha1Prefix(data) == 1752931662) {
                break;
            }
        }
        for (int i = -127; i < -122; i++) {
            data[505] = (byte) i;
            if (sha1Prefix(data) == 568792151) {
                break;
            }
        }
        // Four candidates, -128 to -125, which are 128 to 131 unsigned. The target 32734021 is
        // above 2^24 and just under 2^25 = 33554432, so the accepted digest starts with byte 0x01.
        for (int i = -128; i < -124; i++) {
            data[506] = (byte) i;
            if (sha1Prefix(data) == 32734021) {
                break;
            }
        }
        for (int i = -12; i < -3; i++) {
            data[507] = (byte) i;
            if (sha1Prefix(data) == -1987419144) {
                break;
            }
        }
        for (int i = 97; i < 112; i++) {
            data[508] = (byte) i;
            if (sha1Prefix(data) == 698212454) {
                break;
            }
        }
        for (int i = 94; i < 100; i++) {
            data[509] = (byte) i;
            if (sha1Prefix(data) == -1436314412) {
                break;
            }
        }
        for (int i = 86; i < 90; i++) {
            data[510] = (byte) i;
            if (sha1Prefix(data) == -417948960) {
                break;
            }
        }
        for (int i = 72; i < 76; i++) {
            data[511] = (byte) i;
            if (sha1Prefix(data) == 1681532698) {
                break;
            }
        }
        for (int i = -72; i < -55; i++) {
            data[512] = (byte) i;
            if (sha1Prefix(data) == -1782239383) {
                break;
            }
        }
        for (int i = 2; i < 13; i++) {
            data[513] = (byte) i;
            if (sha1Prefix(data) == -1550541497) {
                break;
            }
        }
        for (int i = 48; i < 62; i++) {
            data[514] = (byte) i;
            if (sha1Prefix(data) == 1522654688) {
                break;
            }
        }
        for (int i = -22; i < -4; i++) {
            data[515] = (byte) i;
            if (sha1Prefix(data) == 1720666394) {
                break;
            }
        }
        for (int i = 8; i < 20; i++) {
            data[516] = (byte) i;
            if (sha1Prefix(data) == 810212000) {
                break;
            }
        }
        for (int i = -89; i < -70; i++) {
            data[517] = (byte) i;
            if (sha1Prefix(data) == -1771818899) {
                break;
            }
        }
        for (int i = -63; i < -48; i++) {
            data[518] = (byte) i;
            if (sha1Prefix(data) == 2116787267) {
                break;
            }
        }
        for (int i = 61; i < 73; i++) {
            data[519] = (byte) i;
            if (sha1Prefix(data) == 1851718733) {
                break;
            }
        }
        for (int i = -48; i < -42; i++) {
            data[520] = (byte) i;
            if (sha1Prefix(data) == 718313708) {
                break;
            }
        }
        for (int i = -14; i < 0; i++) {
            data[521] = (byte) i;
            if (sha1Prefix(data) == -510440914) {
                break;
            }
        }
        for (int i = -71; i < -62; i++) {
            data[522] = (byte) i;
            if (sha1Prefix(data) == 451390793) {
                break;
            }
        }
        for (int i = -125; i < -105; i++) {
            data[523] = (byte) i;
            if (sha1Prefix(data) == 85447349) {
                break;
            }
        }
        for (int i = -128; i < -115; i++) {
            data[524] = (byte) i;
            if (sha1Prefix(data) == -1634413028) {
                break;
            }
        }
        for (int i = -25; i < -13; i++) {
            data[525] = (byte) i;
            if (sha1Prefix(data) == 242450091) {
                break;
            }
        }
        for (int i = -91; i < -68; i++) {
            data[526] = (byte) i;
            if (sha1Prefix(data) == -1601969855) {
                break;
            }
        }
        for (int i = 105; i < 120; i++) {
            data[527] = (byte) i;
            if (sha1Prefix(data) == -899964569) {
                break;
            }
        }
        for (int i = -42; i < -17; i++) {
            data[528] = (byte) i;
            if (sha1Prefix(data) == -1490771097) {
                break;
            }
        }
        for (int i = 96; i < 110; i++) {
            data[529] = (byte) i;
            if (sha1Prefix(data) == -1549757423) {
                break;
            }
        }
        for (int i = 64; i < 75; i++) {
            data[530] = (byte) i;
            if (sha1Prefix(data) == 66301564) {
                break;
            }
        }
        for (int i = 10; i < 24; i++) {
            data[531] = (byte) i;
            if (sha1Prefix(data) == -372123223) {
                break;
            }
        }
        for (int i = 35; i < 45; i++) {
            data[532] = (byte) i;
            if (sha1Prefix(data) == -2128445807) {
                break;
            }
        }
        for (int i = -108; i < -92; i++) {
            data[533] = (byte) i;
            if (sha1Prefix(data) == -2028511754) {
                break;
            }
        }
        for (int i = 22; i < 46; i++) {
            data[534] = (byte) i;
            if (sha1Prefix(data) == -1340066303) {
                break;
            }
        }
        for (int i = -4; i < 12; i++) {
            data[535] = (byte) i;
            if (sha1Prefix(data) == -1936976584) {
                break;
            }
        }
        for (int i = 36; i < 54; i++) {
            data[536] = (byte) i;
            if (sha1Prefix(data) == -2046040451) {
                break;
            }
        }
        for (int i = -80; i < -52; i++) {
            data[537] = (byte) i;
            if (sha1Prefix(data) == 1032342506) {
                break;
            }
        }
        for (int i = -128; i < -107; i++) {
            data[538] = (byte) i;
            if (sha1Prefix(data) == -1903225726) {
                break;
            }
        }
        for (int i = -115; i < -110; i++) {
            data[539] = (byte) i;
            if (sha1Prefix(data) == 1602587633) {
                break;
            }
        }
        for (int i = -19; i < 6; i++) {
            data[540] = (byte) i;
            if (sha1Prefix(data) == -2128176265) {
                break;
            }
        }
        for (int i = -81; i < -60; i++) {
            data[541] = (byte) i;
            if (sha1Prefix(data) == -1928027428) {
                break;
            }
        }
        for (int i = -43; i < -26; i++) {
            data[542] = (byte) i;
            if (sha1Prefix(data) == -1593615289) {
                break;
            }
        }
        for (int i = 107; i < 127; i++) {
            data[543] = (byte) i;
            if (sha1Prefix(data) == -326998567) {
                break;
            }
        }
        for (int i = -54; i < -38; i++) {
            data[544] = (byte) i;
            if (sha1Prefix(data) == 1807585909) {
                break;
            }
        }
        for (int i = -112; i < -97; i++) {
            data[545] = (byte) i;
            if (sha1Prefix(data) == -1722530730) {
                break;
            }
        }
        for (int i = -42; i < -21; i++) {
            data[546] = (byte) i;
            if (sha1Prefix(data) == 1179292487) {
                break;
            }
        }
        for (int i = 99; i < 121; i++) {
            data[547] = (byte) i;
            if (sha1Prefix(data) == -83858130) {
                break;
            }
        }
        for (int i = 81; i < 95; i++) {
            data[548] = (byte) i;
            if (sha1Prefix(data) == -968754549) {
                break;
            }
        }
        for (int i = -56; i < -34; i++) {
            data[549] = (byte) i;
            if (sha1Prefix(data) == -1544094591) {
                break;
            }
        }
        // Nineteen candidates, 16 to 34. If sha1Prefix failed on every call it would return 0 each
        // time. No check would match unless its target were 0, and this slot would end as 34, the
        // last value written.
        for (int i = 16; i < 35; i++) {
            data[550] = (byte) i;
            if (sha1Prefix(data) == 2081721823) {
                break;
            }
        }
        for (int i = -6; i < 10; i++) {
            data[551] = (byte) i;
            if (sha1Prefix(data) == -638068500) {
                break;
            }
        }
        for (int i = 2; i < 32; i++) {
            data[552] = (byte) i;
            if (sha1Prefix(data) == -1575324789) {
                break;
            }
        }
        for (int i = -45; i < -28; i++) {
            data[553] = (byte) i;
            if (sha1Prefix(data) == -1773439049) {
                break;
            }
        }
        for (int i = -37; i < -23; i++) {
            data[554] = (byte) i;
            if (sha1Prefix(data) == 393774110) {
                break;
            }
        }
        for (int i = -70; i < -49; i++) {
            data[555] = (byte) i;
            if (sha1Prefix(data) == -2127804832) {
                break;
            }
        }
        for (int i = -124; i < -116; i++) {
            data[556] = (byte) i;
            if (sha1Prefix(data) == 1462862975) {
                break;
            }
        }
        for (int i = 121; i < 127; i++) {
            data[557] = (byte) i;
            if (sha1Prefix(data) == 1758899975) {
                break;
            }
        }
        for (int i = -35; i < -30; i++) {
            data[558] = (byte) i;
            if (sha1Prefix(data) == -1494688318) {
                break;
            }
        }
        for (int i = -99; i < -74; i++) {
            data[559] = (byte) i;
            if (sha1Prefix(data) == 350217509) {
                break;
            }
        }
        for (int i = 46; i < 52; i++) {
            data[560] = (byte) i;
            if (sha1Prefix(data) == 782216900) {
                break;
            }
        }
        for (int i = -99; i < -72; i++) {
            data[561] = (byte) i;
            if (sha1Prefix(data) == -1557535283) {
                break;
            }
        }
        for (int i = -116; i < -95; i++) {
            data[562] = (byte) i;
            if (sha1Prefix(data) == 1381474217) {
                break;
            }
        }
        for (int i = -36; i < -12; i++) {
            data[563] = (byte) i;
            if (sha1Prefix(data) == -1184268864) {
                break;
            }
        }
        for (int i = 54; i < 74; i++) {
            data[564] = (byte) i;
            if (sha1Prefix(data) == 98864182) {
                break;
            }
        }
        for (int i = 83; i < 89; i++) {
            data[565] = (byte) i;
            if (sha1Prefix(data) == -835035841) {
                break;
            }
        }
        for (int i = 41; i < 46; i++) {
            data[566] = (byte) i;
            if (sha1Prefix(data) == -605913500) {
                break;
            }
        }
        for (int i = -121; i < -113; i++) {
            data[567] = (byte) i;
            if (sha1Prefix(data) == 411663852) {
                break;
            }
        }
        for (int i = -44; i < -37; i++) {
            data[568] = (byte) i;
            if (sha1Prefix(data) == 2013647161) {
                break;
            }
        }
        // Sixteen candidates, 86 to 101. Index 569 is the midpoint, 1138 / 2. From here on, the
        // zero tail that each check hashes is shorter than the part already filled, though every
        // digest still covers all 1138 bytes.
        for (int i = 86; i < 102; i++) {
            data[569] = (byte) i;
            if (sha1Prefix(data) == -911596763) {
                break;
            }
        }
        for (int i = 50; i < 72; i++) {
            data[570] = (byte) i;
            if (sha1Prefix(data) == 354997085) {
                break;
            }
        }
        for (int i = -128; i < -117; i++) {
            data[571] = (byte) i;
            if (sha1Prefix(data) == -1735758366) {
                break;
            }
        }
        for (int i = -88; i < -71; i++) {
            data[572] = (byte) i;
            if (sha1Prefix(data) == 1243747717) {
                break;
            }
        }
        for (int i = 93; i < 110; i++) {
            data[573] = (byte) i;
            if (sha1Prefix(data) == -209454726) {
                break;
            }
        }
        for (int i = -60; i < -42; i++) {
            data[574] = (byte) i;
            if (sha1Prefix(data) == 144165508) {
                break;
            }
        }
        for (int i = -37; i < -14; i++) {
            data[575] = (byte) i;
            if (sha1Prefix(data) == 2123141782) {
                break;
            }
        }
        for (int i = 53; i < 68; i++) {
            data[576] = (byte) i;
            if (sha1Prefix(data) == -332876476) {
                break;
            }
        }
        for (int i = -41; i < -32; i++) {
            data[577] = (byte) i;
            if (sha1Prefix(data) == -30468343) {
                break;
            }
        }
        for (int i = 102; i < 118; i++) {
            data[578] = (byte) i;
            if (sha1Prefix(data) == -730005703) {
                break;
            }
        }
        for (int i = 52; i < 65; i++) {
            data[579] = (byte) i;
            if (sha1Prefix(data) == 1926960295) {
                break;
            }
        }
        for (int i = -14; i < -7; i++) {
            data[580] = (byte) i;
            if (sha1Prefix(data) == 2011523975) {
                break;
            }
        }
        for (int i = 31; i < 53; i++) {
            data[581] = (byte) i;
            if (sha1Prefix(data) == -593479033) {
                break;
            }
        }
        for (int i = 64; i < 84; i++) {
            data[582] = (byte) i;
            if (sha1Prefix(data) == -44459067) {
                break;
            }
        }
        for (int i = -63; i < -40; i++) {
            data[583] = (byte) i;
            if (sha1Prefix(data) == -1626347929) {
                break;
            }
        }
        for (int i = -21; i < -6; i++) {
            data[584] = (byte) i;
            if (sha1Prefix(data) == 1526445942) {
                break;
            }
        }
        for (int i = -17; i < -8; i++) {
            data[585] = (byte) i;
            if (sha1Prefix(data) == 1900677326) {
                break;
            }
        }
        for (int i = 36; i < 56; i++) {
            data[586] = (byte) i;
            if (sha1Prefix(data) == 1784756875) {
                break;
            }
        }
        for (int i = 101; i < 128; i++) {
            data[587] = (byte) i;
            if (sha1Prefix(data) == -1661985865) {
                break;
            }
        }
        for (int i = -50; i < -45; i++) {
            data[588] = (byte) i;
            if (sha1Prefix(data) == -1516461280) {
                break;
            }
        }
        for (int i = -51; i < -31; i++) {
            data[589] = (byte) i;
            if (sha1Prefix(data) == 1636022097) {
                break;
            }
        }
        for (int i = 88; i < 100; i++) {
            data[590] = (byte) i;
            if (sha1Prefix(data) == 307754942) {
                break;
            }
        }
        for (int i = 51; i < 78; i++) {
            data[591] = (byte) i;
            if (sha1Prefix(data) == -318512344) {
                break;
            }
        }
        for (int i = 57; i < 76; i++) {
            data[592] = (byte) i;
            if (sha1Prefix(data) == -1801917807) {
                break;
            }
        }
        for (int i = 47; i < 56; i++) {
            data[593] = (byte) i;
            if (sha1Prefix(data) == 1491540408) {
                break;
            }
        }
        for (int i = -8; i < 8; i++) {
            data[594] = (byte) i;
            if (sha1Prefix(data) == 454547668) {
                break;
            }
        }
        for (int i = -36; i < -10; i++) {
            data[595] = (byte) i;
            if (sha1Prefix(data) == 836218522) {
                break;
            }
        }
        for (int i = -66; i < -39; i++) {
            data[596] = (byte) i;
            if (sha1Prefix(data) == 303811752) {
                break;
            }
        }
        for (int i = 16; i < 23; i++) {
            data[597] = (byte) i;
            if (sha1Prefix(data) == -1405497239) {
                break;
            }
        }
        // Three candidates, 118 to 120. Like the other runs in this method, it is listed in
        // ascending order, which fixes the tie rule: the lowest value in the run whose digest has
        // the target prefix wins.
        for (int i = 118; i < 121; i++) {
            data[598] = (byte) i;
            if (sha1Prefix(data) == -692788345) {
                break;
            }
        }
        for (int i = 114; i < 128; i++) {
            data[599] = (byte) i;
            if (sha1Prefix(data) == 1924451928) {
                break;
            }
        }
        // Sixteen candidates, -57 to -42, which are 199 to 214 unsigned. The method never records
        // whether a slot matched, keeping no flag or count. A miss anywhere shows only as a
        // different returned array.
        for (int i = -57; i < -41; i++) {
            data[600] = (byte) i;
            if (sha1Prefix(data) == 1352854659) {
                break;
            }
        }
        for (int i = -122; i < -105; i++) {
            data[601] = (byte) i;
            if (sha1Prefix(data) == 2064009992) {
                break;
            }
        }
        for (int i = 79; i < 102; i++) {
            data[602] = (byte) i;
            if (sha1Prefix(data) == -1313598617) {
                break;
            }
        }
        for (int i = 24; i < 32; i++) {
            data[603] = (byte) i;
            if (sha1Prefix(data) == -229066629) {
                break;
            }
        }
        for (int i = 101; i < 124; i++) {
            data[604] = (byte) i;
            if (sha1Prefix(data) == 1205282161) {
                break;
            }
        }
        for (int i = 98; i < 126; i++) {
            data[605] = (byte) i;
            if (sha1Prefix(data) == -1971927466) {
                break;
            }
        }
        for (int i = 22; i < 48; i++) {
            data[606] = (byte) i;
            if (sha1Prefix(data) == 897046887) {
                break;
            }
        }
        for (int i = 106; i < 128; i++) {
            data[607] = (byte) i;
            if (sha1Prefix(data) == 324464202) {
                break;
            }
        }
        for (int i = 53; i < 74; i++) {
            data[608] = (byte) i;
            if (sha1Prefix(data) == 346371986) {
                break;
            }
        }
        for (int i = 70; i < 81; i++) {
            data[609] = (byte) i;
            if (sha1Prefix(data) == 268292779) {
                break;
            }
        }
        for (int i = -34; i < -27; i++) {
            data[610] = (byte) i;
            if (sha1Prefix(data) == 510600044) {
                break;
            }
        }
        for (int i = 85; i < 100; i++) {
            data[611] = (byte) i;
            if (sha1Prefix(data) == -1030259294) {
                break;
            }
        }
        for (int i = -49; i < -34; i++) {
            data[612] = (byte) i;
            if (sha1Prefix(data) == -1336692770) {
                break;
            }
        }
        for (int i = 44; i < 71; i++) {
            data[613] = (byte) i;
            if (sha1Prefix(data) == -619292733) {
                break;
            }
        }
        for (int i = -72; i < -67; i++) {
            data[614] = (byte) i;
            if (sha1Prefix(data) == -1881244033) {
                break;
            }
        }
        for (int i = 88; i < 94; i++) {
            data[615] = (byte) i;
            if (sha1Prefix(data) == -571921855) {
                break;
            }
        }
        for (int i = -128; i < -115; i++) {
            data[616] = (byte) i;
            if (sha1Prefix(data) == -1822570982) {
                break;
            }
        }
        for (int i = -71; i < -51; i++) {
            data[617] = (byte) i;
            if (sha1Prefix(data) == -120012415) {
                break;
            }
        }
        for (int i = -58; i < -44; i++) {
            data[618] = (byte) i;
            if (sha1Prefix(data) == -1881985595) {
                break;
            }
        }
        for (int i = -70; i < -59; i++) {
            data[619] = (byte) i;
            if (sha1Prefix(data) == 1192087761) {
                break;
            }
        }
        for (int i = -55; i < -41; i++) {
            data[620] = (byte) i;
            if (sha1Prefix(data) == -1329366905) {
                break;
            }
        }
        for (int i = -7; i < 7; i++) {
            data[621] = (byte) i;
            if (sha1Prefix(data) == 1887486065) {
                break;
            }
        }
        for (int i = 79; i < 99; i++) {
            data[622] = (byte) i;
            if (sha1Prefix(data) == 2052072805) {
                break;
            }
        }
        for (int i = -12; i < 0; i++) {
            data[623] = (byte) i;
            if (sha1Prefix(data) == 282171796) {
                break;
            }
        }
        for (int i = -119; i < -96; i++) {
            data[624] = (byte) i;
            if (sha1Prefix(data) == -1514096789) {
                break;
            }
        }
        for (int i = -105; i < -93; i++) {
            data[625] = (byte) i;
            if (sha1Prefix(data) == 940289293) {
                break;
            }
        }
        for (int i = -115; i < -99; i++) {
            data[626] = (byte) i;
            if (sha1Prefix(data) == -738300118) {
                break;
            }
        }
        for (int i = -2; i < 20; i++) {
            data[627] = (byte) i;
            if (sha1Prefix(data) == 2122941265) {
                break;
            }
        }
        for (int i = -107; i < -90; i++) {
            data[628] = (byte) i;
            if (sha1Prefix(data) == 1611094247) {
                break;
            }
        }
        for (int i = -15; i < 7; i++) {
            data[629] = (byte) i;
            if (sha1Prefix(data) == 1395083586) {
                break;
            }
        }
        for (int i = -23; i < -9; i++) {
            data[630] = (byte) i;
            if (sha1Prefix(data) == 792126275) {
                break;
            }
        }
        for (int i = 3; i < 28; i++) {
            data[631] = (byte) i;
            if (sha1Prefix(data) == 28403371) {
                break;
            }
        }
        for (int i = -26; i < -14; i++) {
            data[632] = (byte) i;
            if (sha1Prefix(data) == -1997050773) {
                break;
            }
        }
        for (int i = 27; i < 53; i++) {
            data[633] = (byte) i;
            if (sha1Prefix(data) == -1572461674) {
                break;
            }
        }
        for (int i = 73; i < 86; i++) {
            data[634] = (byte) i;
            if (sha1Prefix(data) == -274239668) {
                break;
            }
        }
        for (int i = 111; i < 128; i++) {
            data[635] = (byte) i;
            if (sha1Prefix(data) == -898496071) {
                break;
            }
        }
        for (int i = -128; i < -114; i++) {
            data[636] = (byte) i;
            if (sha1Prefix(data) == 870936579) {
                break;
            }
        }
        for (int i = 20; i < 34; i++) {
            data[637] = (byte) i;
            if (sha1Prefix(data) == 96217405) {
                break;
            }
        }
        for (int i = -105; i < -87; i++) {
            data[638] = (byte) i;
            if (sha1Prefix(data) == -811018395) {
                break;
            }
        }
        for (int i = -20; i < -5; i++) {
            data[639] = (byte) i;
            if (sha1Prefix(data) == 555913558) {
                break;
            }
        }
        for (int i = -36; i < -19; i++) {
            data[640] = (byte) i;
            if (sha1Prefix(data) == -491517817) {
                break;
            }
        }
        for (int i = -83; i < -61; i++) {
            data[641] = (byte) i;
            if (sha1Prefix(data) == -477829137) {
                break;
            }
        }
        for (int i = -72; i < -49; i++) {
            data[642] = (byte) i;
            if (sha1Prefix(data) == 1713401975) {
                break;
            }
        }
        for (int i = 80; i < 86; i++) {
            data[643] = (byte) i;
            if (sha1Prefix(data) == -1523291156) {
                break;
            }
        }
        for (int i = -100; i < -81; i++) {
            data[644] = (byte) i;
            if (sha1Prefix(data) == -1185671070) {
                break;
            }
        }
        for (int i = 119; i < 128; i++) {
            data[645] = (byte) i;
            if (sha1Prefix(data) == -1841461755) {
                break;
            }
        }
        for (int i = 79; i < 96; i++) {
            data[646] = (byte) i;
            if (sha1Prefix(data) == -825329969) {
                break;
            }
        }
        for (int i = 70; i < 81; i++) {
            data[647] = (byte) i;
            if (sha1Prefix(data) == 1020536776) {
                break;
            }
        }
        for (int i = 101; i < 128; i++) {
            data[648] = (byte) i;
            if (sha1Prefix(data) == -2048443629) {
                break;
            }
        }
        for (int i = 89; i < 100; i++) {
            data[649] = (byte) i;
            if (sha1Prefix(data) == 97935960) {
                break;
            }
        }
        for (int i = -92; i < -80; i++) {
            data[650] = (byte) i;
            if (sha1Prefix(data) == 1486950900) {
                break;
            }
        }
        for (int i = 6; i < 12; i++) {
            data[651] = (byte) i;
            if (sha1Prefix(data) == 128734260) {
                break;
            }
        }
        for (int i = 79; i < 92; i++) {
            data[652] = (byte) i;
            if (sha1Prefix(data) == -1042131094) {
                break;
            }
        }
        for (int i = -78; i < -65; i++) {
            data[653] = (byte) i;
            if (sha1Prefix(data) == -98365339) {
                break;
            }
        }
        for (int i = 61; i < 74; i++) {
            data[654] = (byte) i;
            if (sha1Prefix(data) == -268281094) {
                break;
            }
        }
        // One candidate, -128, the smallest byte value, which is 128 (0x80) unsigned. The loop
        // body runs once, and the slot holds -128 whatever the check against -1187969742 returns.
        for (int i = -128; i < -127; i++) {
            data[655] = (byte) i;
            if (sha1Prefix(data) == -1187969742) {
                break;
            }
        }
        for (int i = 94; i < 115; i++) {
            data[656] = (byte) i;
            if (sha1Prefix(data) == 1709612499) {
                break;
            }
        }
        for (int i = -83; i < -66; i++) {
            data[657] = (byte) i;
            if (sha1Prefix(data) == -1845712300) {
                break;
            }
        }
        for (int i = -94; i < -79; i++) {
            data[658] = (byte) i;
            if (sha1Prefix(data) == 2143409802) {
                break;
            }
        }
        for (int i = -103; i < -76; i++) {
            data[659] = (byte) i;
            if (sha1Prefix(data) == 306248415) {
                break;
            }
        }
        for (int i = -72; i < -56; i++) {
            data[660] = (byte) i;
            if (sha1Prefix(data) == -969130747) {
                break;
            }
        }
        for (int i = 121; i < 128; i++) {
            data[661] = (byte) i;
            if (sha1Prefix(data) == 1253921688) {
                break;
            }
        }
        for (int i = -27; i < -18; i++) {
            data[662] = (byte) i;
            if (sha1Prefix(data) == 2043718638) {
                break;
            }
        }
        for (int i = -9; i < 14; i++) {
            data[663] = (byte) i;
            if (sha1Prefix(data) == -1455346975) {
                break;
            }
        }
        for (int i = 44; i < 60; i++) {
            data[664] = (byte) i;
            if (sha1Prefix(data) == 1371770421) {
                break;
            }
        }
        for (int i = 70; i < 82; i++) {
            data[665] = (byte) i;
            if (sha1Prefix(data) == -1930468727) {
                break;
            }
        }
        for (int i = 104; i < 128; i++) {
            data[666] = (byte) i;
            if (sha1Prefix(data) == 1921074775) {
                break;
            }
        }
        for (int i = -117; i < -106; i++) {
            data[667] = (byte) i;
            if (sha1Prefix(data) == 609599896) {
                break;
            }
        }
        for (int i = 79; i < 101; i++) {
            data[668] = (byte) i;
            if (sha1Prefix(data) == 1613923402) {
                break;
            }
        }
        for (int i = -44; i < -37; i++) {
            data[669] = (byte) i;
            if (sha1Prefix(data) == -54578063) {
                break;
            }
        }
        for (int i = -97; i < -80; i++) {
            data[670] = (byte) i;
            if (sha1Prefix(data) == -1909858034) {
                break;
            }
        }
        for (int i = 107; i < 124; i++) {
            data[671] = (byte) i;
            if (sha1Prefix(data) == 574164385) {
                break;
            }
        }
        for (int i = 22; i < 28; i++) {
            data[672] = (byte) i;
            if (sha1Prefix(data) == -20457252) {
                break;
            }
        }
        for (int i = -128; i < -100; i++) {
            data[673] = (byte) i;
            if (sha1Prefix(data) == 2085195768) {
                break;
            }
        }
        for (int i = -66; i < -55; i++) {
            data[674] = (byte) i;
            if (sha1Prefix(data) == -1509532913) {
                break;
            }
        }
        for (int i = 10; i < 30; i++) {
            data[675] = (byte) i;
            if (sha1Prefix(data) == -1440909656) {
                break;
            }
        }
        for (int i = 98; i < 110; i++) {
            data[676] = (byte) i;
            if (sha1Prefix(data) == -1200283614) {
                break;
            }
        }
        for (int i = 88; i < 98; i++) {
            data[677] = (byte) i;
            if (sha1Prefix(data) == 1759430817) {
                break;
            }
        }
        for (int i = -9; i < 12; i++) {
            data[678] = (byte) i;
            if (sha1Prefix(data) == 1951259749) {
                break;
            }
        }
        for (int i = 40; i < 49; i++) {
            data[679] = (byte) i;
            if (sha1Prefix(data) == -934741471) {
                break;
            }
        }
        // Three candidates, 15 to 17. The target -2061914752 is negative, so the accepted digest
        // starts with a byte of 0x80 or more. A miss would leave 17.
        for (int i = 15; i < 18; i++) {
            data[680] = (byte) i;
            if (sha1Prefix(data) == -2061914752) {
                break;
            }
        }
        for (int i = -115; i < -101; i++) {
            data[681] = (byte) i;
            if (sha1Prefix(data) == 493976576) {
                break;
            }
        }
        for (int i = 54; i < 71; i++) {
            data[682] = (byte) i;
            if (sha1Prefix(data) == -1748638337) {
                break;
            }
        }
        for (int i = 46; i < 71; i++) {
            data[683] = (byte) i;
            if (sha1Prefix(data) == -1095747896) {
                break;
            }
        }
        for (int i = -86; i < -73; i++) {
            data[684] = (byte) i;
            if (sha1Prefix(data) == 1367798984) {
                break;
            }
        }
        for (int i = 36; i < 48; i++) {
            data[685] = (byte) i;
            if (sha1Prefix(data) == 158040705) {
                break;
            }
        }
        for (int i = 26; i < 53; i++) {
            data[686] = (byte) i;
            if (sha1Prefix(data) == -1578832063) {
                break;
            }
        }
        for (int i = -117; i < -101; i++) {
            data[687] = (byte) i;
            if (sha1Prefix(data) == -848297912) {
                break;
            }
        }
        for (int i = 32; i < 43; i++) {
            data[688] = (byte) i;
            if (sha1Prefix(data) == -1399889422) {
                break;
            }
        }
        for (int i = -46; i < -24; i++) {
            data[689] = (byte) i;
            if (sha1Prefix(data) == -1742294224) {
                break;
            }
        }
        for (int i = -37; i < -19; i++) {
            data[690] = (byte) i;
            if (sha1Prefix(data) == 1875439117) {
                break;
            }
        }
        for (int i = 118; i < 128; i++) {
            data[691] = (byte) i;
            if (sha1Prefix(data) == -383112137) {
                break;
            }
        }
        for (int i = 37; i < 45; i++) {
            data[692] = (byte) i;
            if (sha1Prefix(data) == -1430406476) {
                break;
            }
        }
        for (int i = -83; i < -62; i++) {
            data[693] = (byte) i;
            if (sha1Prefix(data) == -224085571) {
                break;
            }
        }
        for (int i = -50; i < -43; i++) {
            data[694] = (byte) i;
            if (sha1Prefix(data) == 1129777068) {
                break;
            }
        }
        for (int i = 98; i < 117; i++) {
            data[695] = (byte) i;
            if (sha1Prefix(data) == -1702554872) {
                break;
            }
        }
        for (int i = 16; i < 35; i++) {
            data[696] = (byte) i;
            if (sha1Prefix(data) == -1533708910) {
                break;
            }
        }
        for (int i = -102; i < -86; i++) {
            data[697] = (byte) i;
            if (sha1Prefix(data) == -396027489) {
                break;
            }
        }
        for (int i = -99; i < -88; i++) {
            data[698] = (byte) i;
            if (sha1Prefix(data) == -371397748) {
                break;
            }
        }
        for (int i = -26; i < -13; i++) {
            data[699] = (byte) i;
            if (sha1Prefix(data) == -223973054) {
                break;
            }
        }
        // Eighteen candidates, -77 to -60, which are 179 to 196 unsigned. The slot is written on
        // every pass until a match, so while the loop runs it briefly holds each rejected value.
        // Only the value present when the loop exits reaches the next slot's checks.
        for (int i = -77; i < -59; i++) {
            data[700] = (byte) i;
            if (sha1Prefix(data) == -212238535) {
                break;
            }
        }
        for (int i = 13; i < 37; i++) {
            data[701] = (byte) i;
            if (sha1Prefix(data) == -18181128) {
                break;
            }
        }
        for (int i = 9; i < 21; i++) {
            data[702] = (byte) i;
            if (sha1Prefix(data) == -1705263809) {
                break;
            }
        }
        for (int i = 42; i < 51; i++) {
            data[703] = (byte) i;
            if (sha1Prefix(data) == -1330328365) {
                break;
            }
        }
        for (int i = -128; i < -122; i++) {
            data[704] = (byte) i;
            if (sha1Prefix(data) == 628962499) {
                break;
            }
        }
        for (int i = -49; i < -26; i++) {
            data[705] = (byte) i;
            if (sha1Prefix(data) == -1735778585) {
                break;
            }
        }
        for (int i = 111; i < 127; i++) {
            data[706] = (byte) i;
            if (sha1Prefix(data) == -674144426) {
                break;
            }
        }
        // 24 candidates, 0 to 23. The opening pass at 0 rebuilds the buffer accepted for index
        // 706, prefix -674144426, against a target of -295731035. It cannot match when index 706
        // matched, so the real search begins at 1.
        for (int i = 0; i < 24; i++) {
            data[707] = (byte) i;
            if (sha1Prefix(data) == -295731035) {
                break;
            }
        }
        for (int i = 31; i < 56; i++) {
            data[708] = (byte) i;
            if (sha1Prefix(data) == -204839243) {
                break;
            }
        }
        for (int i = 13; i < 27; i++) {
            data[709] = (byte) i;
            if (sha1Prefix(data) == -790210271) {
                break;
            }
        }
        for (int i = -5; i < 10; i++) {
            data[710] = (byte) i;
            if (sha1Prefix(data) == -1686099656) {
                break;
            }
        }
        for (int i = -24; i < -8; i++) {
            data[711] = (byte) i;
            if (sha1Prefix(data) == -1185977103) {
                break;
            }
        }
        for (int i = -31; i < -12; i++) {
            data[712] = (byte) i;
            if (sha1Prefix(data) == -603799908) {
                break;
            }
        }
        for (int i = -93; i < -77; i++) {
            data[713] = (byte) i;
            if (sha1Prefix(data) == -972566283) {
                break;
            }
        }
        for (int i = 84; i < 94; i++) {
            data[714] = (byte) i;
            if (sha1Prefix(data) == 1558448293) {
                break;
            }
        }
        for (int i = -128; i < -113; i++) {
            data[715] = (byte) i;
            if (sha1Prefix(data) == 142861889) {
                break;
            }
        }
        for (int i = 33; i < 49; i++) {
            data[716] = (byte) i;
            if (sha1Prefix(data) == -372499239) {
                break;
            }
        }
        for (int i = 49; i < 65; i++) {
            data[717] = (byte) i;
            if (sha1Prefix(data) == -170536307) {
                break;
            }
        }
        for (int i = 47; i < 61; i++) {
            data[718] = (byte) i;
            if (sha1Prefix(data) == -1414409613) {
                break;
            }
        }
        for (int i = -37; i < -33; i++) {
            data[719] = (byte) i;
            if (sha1Prefix(data) == 1766079802) {
                break;
            }
        }
        for (int i = 105; i < 119; i++) {
            data[720] = (byte) i;
            if (sha1Prefix(data) == -1845030405) {
                break;
            }
        }
        for (int i = -20; i < -15; i++) {
            data[721] = (byte) i;
            if (sha1Prefix(data) == -1996510652) {
                break;
            }
        }
        for (int i = 69; i < 80; i++) {
            data[722] = (byte) i;
            if (sha1Prefix(data) == 1905097445) {
                break;
            }
        }
        for (int i = -14; i < 1; i++) {
            data[723] = (byte) i;
            if (sha1Prefix(data) == -466748176) {
                break;
            }
        }
        for (int i = 84; i < 110; i++) {
            data[724] = (byte) i;
            if (sha1Prefix(data) == 1597555185) {
                break;
            }
        }
        for (int i = -53; i < -36; i++) {
            data[725] = (byte) i;
            if (sha1Prefix(data) == 1578203250) {
                break;
            }
        }
        for (int i = -20; i < 1; i++) {
            data[726] = (byte) i;
            if (sha1Prefix(data) == 806091671) {
                break;
            }
        }
        for (int i = 37; i < 53; i++) {
            data[727] = (byte) i;
            if (sha1Prefix(data) == 1399930217) {
                break;
            }
        }
        for (int i = -92; i < -85; i++) {
            data[728] = (byte) i;
            if (sha1Prefix(data) == -1114063316) {
                break;
            }
        }
        for (int i = 86; i < 111; i++) {
            data[729] = (byte) i;
            if (sha1Prefix(data) == 357256223) {
                break;
            }
        }
        for (int i = -105; i < -97; i++) {
            data[730] = (byte) i;
            if (sha1Prefix(data) == -1036565583) {
                break;
            }
        }
        for (int i = 23; i < 44; i++) {
            data[731] = (byte) i;
            if (sha1Prefix(data) == -1129274043) {
                break;
            }
        }
        for (int i = 49; i < 62; i++) {
            data[732] = (byte) i;
            if (sha1Prefix(data) == -248488267) {
                break;
            }
        }
        for (int i = 1; i < 13; i++) {
            data[733] = (byte) i;
            if (sha1Prefix(data) == 2014140176) {
                break;
            }
        }
        for (int i = -128; i < -100; i++) {
            data[734] = (byte) i;
            if (sha1Prefix(data) == 457245537) {
                break;
            }
        }
        for (int i = 29; i < 54; i++) {
            data[735] = (byte) i;
            if (sha1Prefix(data) == -1160335321) {
                break;
            }
        }
        for (int i = 32; i < 50; i++) {
            data[736] = (byte) i;
            if (sha1Prefix(data) == 1255133938) {
                break;
            }
        }
        for (int i = 1; i < 19; i++) {
            data[737] = (byte) i;
            if (sha1Prefix(data) == 260634901) {
                break;
            }
        }
        for (int i = 85; i < 96; i++) {
            data[738] = (byte) i;
            if (sha1Prefix(data) == 1768398727) {
                break;
            }
        }
        for (int i = 68; i < 74; i++) {
            data[739] = (byte) i;
            if (sha1Prefix(data) == -1991850498) {
                break;
            }
        }
        for (int i = 71; i < 83; i++) {
            data[740] = (byte) i;
            if (sha1Prefix(data) == 1484930657) {
                break;
            }
        }
        for (int i = -12; i < 6; i++) {
            data[741] = (byte) i;
            if (sha1Prefix(data) == -608382972) {
                break;
            }
        }
        for (int i = -14; i < -2; i++) {
            data[742] = (byte) i;
            if (sha1Prefix(data) == -1887070726) {
                break;
            }
        }
        for (int i = -83; i < -65; i++) {
            data[743] = (byte) i;
            if (sha1Prefix(data) == 1259772540) {
                break;
            }
        }
        for (int i = 90; i < 106; i++) {
            data[744] = (byte) i;
            if (sha1Prefix(data) == -1084527524) {
                break;
            }
        }
        for (int i = 107; i < 113; i++) {
            data[745] = (byte) i;
            if (sha1Prefix(data) == -80721334) {
                break;
            }
        }
        for (int i = -46; i < -30; i++) {
            data[746] = (byte) i;
            if (sha1Prefix(data) == -492658959) {
                break;
            }
        }
        for (int i = 44; i < 59; i++) {
            data[747] = (byte) i;
            if (sha1Prefix(data) == -1301447461) {
                break;
            }
        }
        for (int i = 61; i < 66; i++) {
            data[748] = (byte) i;
            if (sha1Prefix(data) == 260147166) {
                break;
            }
        }
        for (int i = 14; i < 40; i++) {
            data[749] = (byte) i;
            if (sha1Prefix(data) == -1891634726) {
                break;
            }
        }
        // Twenty-three candidates, 6 to 28. Because sha1Prefix creates a new MessageDigest per
        // call, each of these up to 23 checks starts from a clean digest state. No earlier
        // candidate's bytes can leak into a later comparison.
        for (int i = 6; i < 29; i++) {
            data[750] = (byte) i;
            if (sha1Prefix(data) == -893302393) {
                break;
            }
        }
        for (int i = -114; i < -95; i++) {
            data[751] = (byte) i;
            if (sha1Prefix(data) == -2076063167) {
                break;
            }
        }
        for (int i = 41; i < 68; i++) {
            data[752] = (byte) i;
            if (sha1Prefix(data) == 1421896107) {
                break;
            }
        }
        for (int i = 37; i < 68; i++) {
            data[753] = (byte) i;
            // 14832423 is below 2^24, so the accepted digest's first byte is 0x00. The run feeding
            // this check, 37 to 67, has 31 candidates, so a late match can cost up to 31
            // full-buffer digests for this one slot.
            if (sha1Prefix(data) == 14832423) {
                break;
            }
        }
        for (int i = 112; i < 119; i++) {
            data[754] = (byte) i;
            if (sha1Prefix(data) == 1414287663) {
                break;
            }
        }
        for (int i = -56; i < -43; i++) {
            data[755] = (byte) i;
            if (sha1Prefix(data) == -1881918427) {
                break;
            }
        }
        for (int i = -73; i < -50; i++) {
            data[756] = (byte) i;
            if (sha1Prefix(data) == 204570368) {
                break;
            }
        }
        for (int i = -99; i < -94; i++) {
            data[757] = (byte) i;
            if (sha1Prefix(data) == 1056180544) {
                break;
            }
        }
        for (int i = -55; i < -42; i++) {
            data[758] = (byte) i;
            if (sha1Prefix(data) == 612952682) {
                break;
            }
        }
        for (int i = -32; i < -16; i++) {
            data[759] = (byte) i;
            if (sha1Prefix(data) == 1135364755) {
                break;
            }
        }
        for (int i = -103; i < -90; i++) {
            data[760] = (byte) i;
            if (sha1Prefix(data) == -1081062264) {
                break;
            }
        }
        for (int i = -2; i < 8; i++) {
            data[761] = (byte) i;
            if (sha1Prefix(data) == 600034653) {
                break;
            }
        }
        for (int i = 81; i < 101; i++) {
            data[762] = (byte) i;
            if (sha1Prefix(data) == 1450210341) {
                break;
            }
        }
        for (int i = 94; i < 108; i++) {
            data[763] = (byte) i;
            if (sha1Prefix(data) == -1597120732) {
                break;
            }
        }
        for (int i = -50; i < -33; i++) {
            data[764] = (byte) i;
            if (sha1Prefix(data) == 636964289) {
                break;
            }
        }
        for (int i = -110; i < -93; i++) {
            data[765] = (byte) i;
            if (sha1Prefix(data) == 79303349) {
                break;
            }
        }
        for (int i = -108; i < -94; i++) {
            data[766] = (byte) i;
            if (sha1Prefix(data) == -872650992) {
                break;
            }
        }
        for (int i = -28; i < -16; i++) {
            data[767] = (byte) i;
            if (sha1Prefix(data) == 1985603420) {
                break;
            }
        }
        for (int i = 52; i < 67; i++) {
            data[768] = (byte) i;
            if (sha1Prefix(data) == -797117288) {
                break;
            }
        }
        for (int i = 72; i < 76; i++) {
            data[769] = (byte) i;
            if (sha1Prefix(data) == 1845340941) {
                break;
            }
        }
        for (int i = 67; i < 92; i++) {
            data[770] = (byte) i;
            if (sha1Prefix(data) == 749554560) {
                break;
            }
        }
        for (int i = 27; i < 44; i++) {
            data[771] = (byte) i;
            if (sha1Prefix(data) == -1457838850) {
                break;
            }
        }
        for (int i = -47; i < -34; i++) {
            data[772] = (byte) i;
            if (sha1Prefix(data) == 984296764) {
                break;
            }
        }
        for (int i = -16; i < -12; i++) {
            data[773] = (byte) i;
            if (sha1Prefix(data) == -1117427185) {
                break;
            }
        }
        for (int i = 80; i < 104; i++) {
            data[774] = (byte) i;
            if (sha1Prefix(data) == 2141302507) {
                break;
            }
        }
        for (int i = -37; i < -13; i++) {
            data[775] = (byte) i;
            if (sha1Prefix(data) == -1223613791) {
                break;
            }
        }
        for (int i = 66; i < 84; i++) {
            data[776] = (byte) i;
            if (sha1Prefix(data) == -1927992151) {
                break;
            }
        }
        for (int i = -106; i < -96; i++) {
            data[777] = (byte) i;
            if (sha1Prefix(data) == -1619854483) {
                break;
            }
        }
        for (int i = -69; i < -49; i++) {
            data[778] = (byte) i;
            if (sha1Prefix(data) == 34272571) {
                break;
            }
        }
        for (int i = 49; i < 70; i++) {
            data[779] = (byte) i;
            if (sha1Prefix(data) == 1147569424) {
                break;
            }
        }
        for (int i = -39; i < -20; i++) {
            data[780] = (byte) i;
            if (sha1Prefix(data) == -1015751066) {
                break;
            }
        }
        for (int i = 22; i < 37; i++) {
            data[781] = (byte) i;
            if (sha1Prefix(data) == 520481822) {
                break;
            }
        }
        for (int i = -72; i < -48; i++) {
            data[782] = (byte) i;
            if (sha1Prefix(data) == -387436397) {
                break;
            }
        }
        for (int i = 39; i < 56; i++) {
            data[783] = (byte) i;
            if (sha1Prefix(data) == 2082398811) {
                break;
            }
        }
        for (int i = 52; i < 59; i++) {
            data[784] = (byte) i;
            if (sha1Prefix(data) == -1973577967) {
                break;
            }
        }
        for (int i = 29; i < 46; i++) {
            data[785] = (byte) i;
            if (sha1Prefix(data) == 442190025) {
                break;
            }
        }
        for (int i = -10; i < 8; i++) {
            data[786] = (byte) i;
            if (sha1Prefix(data) == -2084221401) {
                break;
            }
        }
        for (int i = -128; i < -117; i++) {
            data[787] = (byte) i;
            if (sha1Prefix(data) == 749058102) {
                break;
            }
        }
        for (int i = -110; i < -97; i++) {
            data[788] = (byte) i;
            if (sha1Prefix(data) == -1115571858) {
                break;
            }
        }
        for (int i = -95; i < -72; i++) {
            data[789] = (byte) i;
            if (sha1Prefix(data) == -1513593103) {
                break;
            }
        }
        for (int i = -94; i < -78; i++) {
            data[790] = (byte) i;
            if (sha1Prefix(data) == 614842757) {
                break;
            }
        }
        for (int i = 42; i < 52; i++) {
            data[791] = (byte) i;
            if (sha1Prefix(data) == 127896391) {
                break;
            }
        }
        for (int i = 66; i < 85; i++) {
            data[792] = (byte) i;
            if (sha1Prefix(data) == 1683056251) {
                break;
            }
        }
        for (int i = -71; i < -50; i++) {
            data[793] = (byte) i;
            if (sha1Prefix(data) == 1106097578) {
                break;
            }
        }
        for (int i = -128; i < -109; i++) {
            data[794] = (byte) i;
            if (sha1Prefix(data) == 1983653780) {
                break;
            }
        }
        for (int i = -14; i < 11; i++) {
            data[795] = (byte) i;
            if (sha1Prefix(data) == 85015077) {
                break;
            }
        }
        for (int i = 59; i < 79; i++) {
            data[796] = (byte) i;
            if (sha1Prefix(data) == -558442854) {
                break;
            }
        }
        for (int i = 37; i < 61; i++) {
            data[797] = (byte) i;
            if (sha1Prefix(data) == -1546403312) {
                break;
            }
        }
        for (int i = -127; i < -104; i++) {
            data[798] = (byte) i;
            if (sha1Prefix(data) == -2145568234) {
                break;
            }
        }
        for (int i = -61; i < -34; i++) {
            data[799] = (byte) i;
            if (sha1Prefix(data) == -1842451384) {
                break;
            }
        }
        // 25 candidates, 40 to 64. The upper bound 65 is excluded, so a miss leaves 64. The next
        // slot's target was computed over the accepted value, not over 64, so the effect of a miss
        // reaches past this slot.
        for (int i = 40; i < 65; i++) {
            data[800] = (byte) i;
            if (sha1Prefix(data) == 74142419) {
                break;
            }
        }
        for (int i = 110; i < 120; i++) {
            data[801] = (byte) i;
            if (sha1Prefix(data) == 338213014) {
                break;
            }
        }
        for (int i = 51; i < 56; i++) {
            data[802] = (byte) i;
            if (sha1Prefix(data) == -1893068913) {
                break;
            }
        }
        for (int i = -61; i < -45; i++) {
            data[803] = (byte) i;
            if (sha1Prefix(data) == -1245432303) {
                break;
            }
        }
        for (int i = -104; i < -84; i++) {
            data[804] = (byte) i;
            if (sha1Prefix(data) == -1409834338) {
                break;
            }
        }
        for (int i = -48; i < -27; i++) {
            data[805] = (byte) i;
            if (sha1Prefix(data) == -11938468) {
                break;
            }
        }
        for (int i = 100; i < 121; i++) {
            data[806] = (byte) i;
            if (sha1Prefix(data) == 100442977) {
                break;
            }
        }
        for (int i = 42; i < 63; i++) {
            data[807] = (byte) i;
            if (sha1Prefix(data) == 900427845) {
                break;
            }
        }
        for (int i = -26; i < -5; i++) {
            data[808] = (byte) i;
            if (sha1Prefix(data) == 588682962) {
                break;
            }
        }
        for (int i = 115; i < 128; i++) {
            data[809] = (byte) i;
            if (sha1Prefix(data) == 52233320) {
                break;
            }
        }
        // One candidate, -108, which is 148 unsigned, written unconditionally. The check against
        // 110942480 costs a digest but only chooses how the loop ends.
        for (int i = -108; i < -107; i++) {
            data[810] = (byte) i;
            if (sha1Prefix(data) == 110942480) {
                break;
            }
        }
        for (int i = 109; i < 127; i++) {
            data[811] = (byte) i;
            if (sha1Prefix(data) == 479667116) {
                break;
            }
        }
        // Three candidates, -66 to -64, which are 190 to 192 unsigned. With so few values, the
        // chance that two of them share the same 32-bit prefix is small. Even so, the ascending
        // order would keep -66 over the others if that happened.
        for (int i = -66; i < -63; i++) {
            data[812] = (byte) i;
            if (sha1Prefix(data) == 1334330495) {
                break;
            }
        }
        for (int i = -95; i < -83; i++) {
            data[813] = (byte) i;
            if (sha1Prefix(data) == -1670586856) {
                break;
            }
        }
        for (int i = -91; i < -80; i++) {
            data[814] = (byte) i;
            if (sha1Prefix(data) == 255621081) {
                break;
            }
        }
        for (int i = 59; i < 79; i++) {
            data[815] = (byte) i;
            if (sha1Prefix(data) == 1543101211) {
                break;
            }
        }
        for (int i = 34; i < 48; i++) {
            data[816] = (byte) i;
            if (sha1Prefix(data) == -1422473987) {
                break;
            }
        }
        for (int i = 65; i < 90; i++) {
            data[817] = (byte) i;
            if (sha1Prefix(data) == -1519181709) {
                break;
            }
        }
        for (int i = 35; i < 58; i++) {
            data[818] = (byte) i;
            if (sha1Prefix(data) == 1507694163) {
                break;
            }
        }
        for (int i = -41; i < -32; i++) {
            data[819] = (byte) i;
            if (sha1Prefix(data) == -534896546) {
                break;
            }
        }
        for (int i = -85; i < -72; i++) {
            data[820] = (byte) i;
            if (sha1Prefix(data) == -673510819) {
                break;
            }
        }
        for (int i = -120; i < -103; i++) {
            data[821] = (byte) i;
            if (sha1Prefix(data) == 960395706) {
                break;
            }
        }
        for (int i = -40; i < -35; i++) {
            data[822] = (byte) i;
            if (sha1Prefix(data) == 281138496) {
                break;
            }
        }
        for (int i = -122; i < -108; i++) {
            data[823] = (byte) i;
            if (sha1Prefix(data) == -656612327) {
                break;
            }
        }
        for (int i = -128; i < -114; i++) {
            data[824] = (byte) i;
            if (sha1Prefix(data) == 916105456) {
                break;
            }
        }
        for (int i = 38; i < 67; i++) {
            data[825] = (byte) i;
            if (sha1Prefix(data) == -1685856485) {
                break;
            }
        }
        for (int i = -76; i < -63; i++) {
            data[826] = (byte) i;
            if (sha1Prefix(data) == -835529774) {
                break;
            }
        }
        for (int i = -109; i < -90; i++) {
            data[827] = (byte) i;
            if (sha1Prefix(data) == -1255711230) {
                break;
            }
        }
        for (int i = -109; i < -93; i++) {
            data[828] = (byte) i;
            if (sha1Prefix(data) == -1659768138) {
                break;
            }
        }
        for (int i = 15; i < 31; i++) {
            data[829] = (byte) i;
            if (sha1Prefix(data) == -708939631) {
                break;
            }
        }
        for (int i = 14; i < 26; i++) {
            data[830] = (byte) i;
            if (sha1Prefix(data) == 241388370) {
                break;
            }
        }
        for (int i = -16; i < -2; i++) {
            data[831] = (byte) i;
            if (sha1Prefix(data) == 991941385) {
                break;
            }
        }
        for (int i = 97; i < 110; i++) {
            data[832] = (byte) i;
            if (sha1Prefix(data) == -289316017) {
                break;
            }
        }
        for (int i = -128; i < -116; i++) {
            data[833] = (byte) i;
            if (sha1Prefix(data) == -1377399458) {
                break;
            }
        }
        for (int i = 48; i < 60; i++) {
            data[834] = (byte) i;
            if (sha1Prefix(data) == 1129682245) {
                break;
            }
        }
        for (int i = -128; i < -116; i++) {
            data[835] = (byte) i;
            if (sha1Prefix(data) == 858036953) {
                break;
            }
        }
        for (int i = -109; i < -88; i++) {
            data[836] = (byte) i;
            if (sha1Prefix(data) == -1389468531) {
                break;
            }
        }
        for (int i = -119; i < -106; i++) {
            data[837] = (byte) i;
            if (sha1Prefix(data) == -1626879580) {
                break;
            }
        }
        for (int i = 101; i < 128; i++) {
            data[838] = (byte) i;
            if (sha1Prefix(data) == 1885482429) {
                break;
            }
        }
        for (int i = -116; i < -93; i++) {
            data[839] = (byte) i;
            if (sha1Prefix(data) == -1344486311) {
                break;
            }
        }
        for (int i = -86; i < -66; i++) {
            data[840] = (byte) i;
            if (sha1Prefix(data) == 763112018) {
                break;
            }
        }
        for (int i = -73; i < -61; i++) {
            data[841] = (byte) i;
            if (sha1Prefix(data) == -1851944067) {
                break;
            }
        }
        for (int i = 47; i < 53; i++) {
            data[842] = (byte) i;
            if (sha1Prefix(data) == 1462316155) {
                break;
            }
        }
        for (int i = 109; i < 128; i++) {
            data[843] = (byte) i;
            if (sha1Prefix(data) == 1491757767) {
                break;
            }
        }
        for (int i = 78; i < 92; i++) {
            data[844] = (byte) i;
            if (sha1Prefix(data) == -1246018818) {
                break;
            }
        }
        for (int i = 60; i < 81; i++) {
            data[845] = (byte) i;
            if (sha1Prefix(data) == 124158412) {
                break;
            }
        }
        for (int i = -47; i < -43; i++) {
            data[846] = (byte) i;
            if (sha1Prefix(data) == -759767662) {
                break;
            }
        }
        for (int i = 23; i < 35; i++) {
            data[847] = (byte) i;
            if (sha1Prefix(data) == 1557804716) {
                break;
            }
        }
        for (int i = 64; i < 71; i++) {
            data[848] = (byte) i;
            if (sha1Prefix(data) == 1558161456) {
                break;
            }
        }
        for (int i = 27; i < 42; i++) {
            data[849] = (byte) i;
            if (sha1Prefix(data) == -584730728) {
                break;
            }
        }
        // Fifteen candidates, -118 to -104, which are 138 to 152 unsigned. The target -1478151110
        // is repeated for index 851, which resolves by recreating the buffer accepted here.
        for (int i = -118; i < -103; i++) {
            data[850] = (byte) i;
            if (sha1Prefix(data) == -1478151110) {
                break;
            }
        }
        // Index 851 reuses -1478151110. After -6 to -1 are tried, 0 restores the buffer that
        // matched index 850 and so passes, leaving the slot at 0 unless a negative candidate
        // matched first. Candidates 1 to 12 are reached only when index 850 missed.
        for (int i = -6; i < 13; i++) {
            data[851] = (byte) i;
            if (sha1Prefix(data) == -1478151110) {
                break;
            }
        }
        for (int i = -13; i < 0; i++) {
            data[852] = (byte) i;
            if (sha1Prefix(data) == 1900990238) {
                break;
            }
        }
        for (int i = 36; i < 60; i++) {
            data[853] = (byte) i;
            if (sha1Prefix(data) == -1676769080) {
                break;
            }
        }
        for (int i = -32; i < -12; i++) {
            data[854] = (byte) i;
            if (sha1Prefix(data) == 904105416) {
                break;
            }
        }
        for (int i = 13; i < 39; i++) {
            data[855] = (byte) i;
            if (sha1Prefix(data) == 840872786) {
                break;
            }
        }
        for (int i = -22; i < -13; i++) {
            data[856] = (byte) i;
            if (sha1Prefix(data) == -2074305861) {
                break;
            }
        }
        for (int i = -125; i < -104; i++) {
            data[857] = (byte) i;
            if (sha1Prefix(data) == -133939175) {
                break;
            }
        }
        for (int i = -119; i < -88; i++) {
            data[858] = (byte) i;
            if (sha1Prefix(data) == -1675905125) {
                break;
            }
        }
        for (int i = 7; i < 22; i++) {
            data[859] = (byte) i;
            if (sha1Prefix(data) == -1314011737) {
                break;
            }
        }
        for (int i = 30; i < 50; i++) {
            data[860] = (byte) i;
            if (sha1Prefix(data) == 638819564) {
                break;
            }
        }
        for (int i = -19; i < -3; i++) {
            data[861] = (byte) i;
            if (sha1Prefix(data) == 1588474091) {
                break;
            }
        }
        for (int i = 65; i < 86; i++) {
            data[862] = (byte) i;
            if (sha1Prefix(data) == 1536372473) {
                break;
            }
        }
        for (int i = 92; i < 120; i++) {
            data[863] = (byte) i;
            if (sha1Prefix(data) == 1873821364) {
                break;
            }
        }
        for (int i = 73; i < 92; i++) {
            data[864] = (byte) i;
            if (sha1Prefix(data) == 696358284) {
                break;
            }
        }
        for (int i = 115; i < 128; i++) {
            data[865] = (byte) i;
            if (sha1Prefix(data) == -643826632) {
                break;
            }
        }
        for (int i = 9; i < 14; i++) {
            data[866] = (byte) i;
            if (sha1Prefix(data) == 832087190) {
                break;
            }
        }
        for (int i = -20; i < -9; i++) {
            data[867] = (byte) i;
            if (sha1Prefix(data) == 1831286129) {
                break;
            }
        }
        for (int i = 6; i < 18; i++) {
            data[868] = (byte) i;
            if (sha1Prefix(data) == 108882361) {
                break;
            }
        }
        for (int i = 55; i < 61; i++) {
            data[869] = (byte) i;
            if (sha1Prefix(data) == -500173169) {
                break;
            }
        }
        for (int i = -93; i < -66; i++) {
            data[870] = (byte) i;
            if (sha1Prefix(data) == 1815622568) {
                break;
            }
        }
        for (int i = -62; i < -45; i++) {
            data[871] = (byte) i;
            if (sha1Prefix(data) == -1367042825) {
                break;
            }
        }
        for (int i = -101; i < -82; i++) {
            data[872] = (byte) i;
            if (sha1Prefix(data) == 87453553) {
                break;
            }
        }
        for (int i = -84; i < -77; i++) {
            data[873] = (byte) i;
            if (sha1Prefix(data) == -2085211214) {
                break;
            }
        }
        for (int i = -110; i < -82; i++) {
            data[874] = (byte) i;
            if (sha1Prefix(data) == 1356882212) {
                break;
            }
        }
        for (int i = -125; i < -103; i++) {
            data[875] = (byte) i;
            if (sha1Prefix(data) == -2005508269) {
                break;
            }
        }
        for (int i = 3; i < 9; i++) {
            data[876] = (byte) i;
            if (sha1Prefix(data) == -737545042) {
                break;
            }
        }
        for (int i = -86; i < -74; i++) {
            data[877] = (byte) i;
            if (sha1Prefix(data) == -1290652966) {
                break;
            }
        }
        for (int i = 99; i < 103; i++) {
            data[878] = (byte) i;
            if (sha1Prefix(data) == 1325252307) {
                break;
            }
        }
        for (int i = -112; i < -88; i++) {
            data[879] = (byte) i;
            if (sha1Prefix(data) == 503057432) {
                break;
            }
        }
        for (int i = -43; i < -35; i++) {
            data[880] = (byte) i;
            if (sha1Prefix(data) == 876223867) {
                break;
            }
        }
        for (int i = -66; i < -52; i++) {
            data[881] = (byte) i;
            if (sha1Prefix(data) == -394623422) {
                break;
            }
        }
        for (int i = -107; i < -80; i++) {
            data[882] = (byte) i;
            if (sha1Prefix(data) == 1950920902) {
                break;
            }
        }
        for (int i = 91; i < 108; i++) {
            data[883] = (byte) i;
            if (sha1Prefix(data) == -370431076) {
                break;
            }
        }
        for (int i = -98; i < -80; i++) {
            data[884] = (byte) i;
            // 6068650 is below 2^24, so the accepted digest starts with byte 0x00. The candidates
            // for this slot are -98 to -81, eighteen in all.
            if (sha1Prefix(data) == 6068650) {
                break;
            }
        }
        // Three candidates, -60 to -58, which are 196 to 198 unsigned. A hit on -60 spends one
        // digest; a miss spends three and leaves -58.
        for (int i = -60; i < -57; i++) {
            data[885] = (byte) i;
            if (sha1Prefix(data) == -1264210003) {
                break;
            }
        }
        for (int i = -80; i < -62; i++) {
            data[886] = (byte) i;
            if (sha1Prefix(data) == -1928534050) {
                break;
            }
        }
        for (int i = 7; i < 16; i++) {
            data[887] = (byte) i;
            if (sha1Prefix(data) == -1570104090) {
                break;
            }
        }
        for (int i = 43; i < 60; i++) {
            data[888] = (byte) i;
            if (sha1Prefix(data) == -831497890) {
                break;
            }
        }
        for (int i = 110; i < 127; i++) {
            data[889] = (byte) i;
            if (sha1Prefix(data) == 781675559) {
                break;
            }
        }
        for (int i = -107; i < -84; i++) {
            data[890] = (byte) i;
            if (sha1Prefix(data) == 1312773627) {
                break;
            }
        }
        for (int i = -61; i < -45; i++) {
            data[891] = (byte) i;
            if (sha1Prefix(data) == 320812168) {
                break;
            }
        }
        for (int i = -49; i < -32; i++) {
            data[892] = (byte) i;
            if (sha1Prefix(data) == 219799005) {
                break;
            }
        }
        for (int i = 65; i < 83; i++) {
            data[893] = (byte) i;
            if (sha1Prefix(data) == 890802652) {
                break;
            }
        }
        for (int i = 78; i < 96; i++) {
            data[894] = (byte) i;
            if (sha1Prefix(data) == 1173139804) {
                break;
            }
        }
        for (int i = 91; i < 102; i++) {
            data[895] = (byte) i;
            if (sha1Prefix(data) == -309065202) {
                break;
            }
        }
        for (int i = 83; i < 93; i++) {
            data[896] = (byte) i;
            if (sha1Prefix(data) == 503115360) {
                break;
            }
        }
        for (int i = -79; i < -69; i++) {
            data[897] = (byte) i;
            if (sha1Prefix(data) == 835811847) {
                break;
            }
        }
        for (int i = -119; i < -100; i++) {
            data[898] = (byte) i;
            if (sha1Prefix(data) == 1505762513) {
                break;
            }
        }
        for (int i = -110; i < -97; i++) {
            data[899] = (byte) i;
            if (sha1Prefix(data) == -1002769519) {
                break;
            }
        }
        // Ten candidates, -114 to -105, which are 142 to 151 unsigned. Slots 901 to 1137 are still
        // 0 while this check runs, and the target assumes exactly that zero tail.
        for (int i = -114; i < -104; i++) {
            data[900] = (byte) i;
            if (sha1Prefix(data) == 2052288208) {
                break;
            }
        }
        for (int i = 34; i < 61; i++) {
            data[901] = (byte) i;
            if (sha1Prefix(data) == 1901389525) {
                break;
            }
        }
        for (int i = 19; i < 34; i++) {
            data[902] = (byte) i;
            if (sha1Prefix(data) == 1107455315) {
                break;
            }
        }
        for (int i = 74; i < 82; i++) {
            data[903] = (byte) i;
            if (sha1Prefix(data) == 69318477) {
                break;
            }
        }
        for (int i = 83; i < 97; i++) {
            data[904] = (byte) i;
            if (sha1Prefix(data) == 1389305973) {
                break;
            }
        }
        for (int i = -74; i < -64; i++) {
            data[905] = (byte) i;
            if (sha1Prefix(data) == -1086713171) {
                break;
            }
        }
        for (int i = -49; i < -38; i++) {
            data[906] = (byte) i;
            if (sha1Prefix(data) == -1880415907) {
                break;
            }
        }
        for (int i = 56; i < 70; i++) {
            data[907] = (byte) i;
            if (sha1Prefix(data) == -334497073) {
                break;
            }
        }
        for (int i = 4; i < 13; i++) {
            data[908] = (byte) i;
            if (sha1Prefix(data) == 263259906) {
                break;
            }
        }
        for (int i = -61; i < -57; i++) {
            data[909] = (byte) i;
            if (sha1Prefix(data) == -1565640868) {
                break;
            }
        }
        for (int i = -32; i < -18; i++) {
            data[910] = (byte) i;
            if (sha1Prefix(data) == 519692021) {
                break;
            }
        }
        for (int i = -29; i < -10; i++) {
            data[911] = (byte) i;
            if (sha1Prefix(data) == 1668213090) {
                break;
            }
        }
        for (int i = 39; i < 50; i++) {
            data[912] = (byte) i;
            if (sha1Prefix(data) == -233203778) {
                break;
            }
        }
        for (int i = 53; i < 58; i++) {
            data[913] = (byte) i;
            if (sha1Prefix(data) == 2096956516) {
                break;
            }
        }
        for (int i = 95; i < 108; i++) {
            data[914] = (byte) i;
            if (sha1Prefix(data) == 78060983) {
                break;
            }
        }
        for (int i = 11; i < 33; i++) {
            data[915] = (byte) i;
            if (sha1Prefix(data) == -1862760624) {
                break;
            }
        }
        for (int i = 113; i < 125; i++) {
            data[916] = (byte) i;
            if (sha1Prefix(data) == -1849189437) {
                break;
            }
        }
        for (int i = -19; i < -6; i++) {
            data[917] = (byte) i;
            if (sha1Prefix(data) == -1710299206) {
                break;
            }
        }
        for (int i = -16; i < -1; i++) {
            data[918] = (byte) i;
            if (sha1Prefix(data) == -19946545) {
                break;
            }
        }
        for (int i = 12; i < 33; i++) {
            data[919] = (byte) i;
            if (sha1Prefix(data) == -664872729) {
                break;
            }
        }
        for (int i = 36; i < 54; i++) {
            data[920] = (byte) i;
            if (sha1Prefix(data) == -1416172244) {
                break;
            }
        }
        for (int i = -79; i < -59; i++) {
            data[921] = (byte) i;
            if (sha1Prefix(data) == -1689333466) {
                break;
            }
        }
        for (int i = 20; i < 29; i++) {
            data[922] = (byte) i;
            if (sha1Prefix(data) == 2121946139) {
                break;
            }
        }
        for (int i = -123; i < -95; i++) {
            data[923] = (byte) i;
            if (sha1Prefix(data) == -612306420) {
                break;
            }
        }
        for (int i = 13; i < 20; i++) {
            data[924] = (byte) i;
            if (sha1Prefix(data) == 2087246241) {
                break;
            }
        }
        for (int i = 71; i < 82; i++) {
            data[925] = (byte) i;
            if (sha1Prefix(data) == -1605669927) {
                break;
            }
        }
        for (int i = -125; i < -109; i++) {
            data[926] = (byte) i;
            if (sha1Prefix(data) == 90081355) {
                break;
            }
        }
        // Three candidates, 119 to 121. The bound 122 is excluded, and all three values are
        // positive, so they are stored as they are.
        for (int i = 119; i < 122; i++) {
            data[927] = (byte) i;
            if (sha1Prefix(data) == 1894170576) {
                break;
            }
        }
        for (int i = -55; i < -27; i++) {
            data[928] = (byte) i;
            if (sha1Prefix(data) == 191288955) {
                break;
            }
        }
        for (int i = -70; i < -56; i++) {
            data[929] = (byte) i;
            if (sha1Prefix(data) == 1104265668) {
                break;
            }
        }
        for (int i = -128; i < -124; i++) {
            data[930] = (byte) i;
            if (sha1Prefix(data) == -1057319138) {
                break;
            }
        }
        for (int i = 57; i < 69; i++) {
            data[931] = (byte) i;
            if (sha1Prefix(data) == 1343851466) {
                break;
            }
        }
        for (int i = -89; i < -64; i++) {
            data[932] = (byte) i;
            if (sha1Prefix(data) == 376946669) {
                break;
            }
        }
        for (int i = -63; i < -52; i++) {
            data[933] = (byte) i;
            if (sha1Prefix(data) == 1472892494) {
                break;
            }
        }
        for (int i = 96; i < 115; i++) {
            data[934] = (byte) i;
            if (sha1Prefix(data) == -2036822106) {
                break;
            }
        }
        for (int i = -57; i < -50; i++) {
            data[935] = (byte) i;
            if (sha1Prefix(data) == -1599414963) {
                break;
            }
        }
        for (int i = -50; i < -38; i++) {
            data[936] = (byte) i;
            if (sha1Prefix(data) == 1088177627) {
                break;
            }
        }
        for (int i = 35; i < 56; i++) {
            data[937] = (byte) i;
            if (sha1Prefix(data) == -1876457726) {
                break;
            }
        }
        for (int i = -128; i < -108; i++) {
            data[938] = (byte) i;
            if (sha1Prefix(data) == -1804317612) {
                break;
            }
        }
        for (int i = 13; i < 26; i++) {
            data[939] = (byte) i;
            if (sha1Prefix(data) == 692775082) {
                break;
            }
        }
        for (int i = 88; i < 107; i++) {
            data[940] = (byte) i;
            if (sha1Prefix(data) == 1426921842) {
                break;
            }
        }
        for (int i = -78; i < -60; i++) {
            data[941] = (byte) i;
            if (sha1Prefix(data) == -1379617684) {
                break;
            }
        }
        for (int i = -118; i < -100; i++) {
            data[942] = (byte) i;
            if (sha1Prefix(data) == -1325414399) {
                break;
            }
        }
        for (int i = -32; i < -22; i++) {
            data[943] = (byte) i;
            if (sha1Prefix(data) == 523890889) {
                break;
            }
        }
        for (int i = 115; i < 128; i++) {
            data[944] = (byte) i;
            if (sha1Prefix(data) == -1264319982) {
                break;
            }
        }
        for (int i = 89; i < 93; i++) {
            data[945] = (byte) i;
            if (sha1Prefix(data) == -2002070295) {
                break;
            }
        }
        for (int i = -16; i < -4; i++) {
            data[946] = (byte) i;
            if (sha1Prefix(data) == 456010003) {
                break;
            }
        }
        for (int i = 81; i < 101; i++) {
            data[947] = (byte) i;
            if (sha1Prefix(data) == -101431126) {
                break;
            }
        }
        for (int i = -127; i < -105; i++) {
            data[948] = (byte) i;
            if (sha1Prefix(data) == -1673143092) {
                break;
            }
        }
        for (int i = 86; i < 96; i++) {
            data[949] = (byte) i;
            if (sha1Prefix(data) == -67132303) {
                break;
            }
        }
        // Thirteen candidates, 68 to 80. As with every slot, the accepted value is the first in
        // ascending order whose full-buffer digest starts with the four bytes of the target, here
        // -85208266.
        for (int i = 68; i < 81; i++) {
            data[950] = (byte) i;
            if (sha1Prefix(data) == -85208266) {
                break;
            }
        }
        for (int i = 45; i < 59; i++) {
            data[951] = (byte) i;
            if (sha1Prefix(data) == -125443067) {
                break;
            }
        }
        for (int i = -127; i < -103; i++) {
            data[952] = (byte) i;
            if (sha1Prefix(data) == 704586250) {
                break;
            }
        }
        // Fourteen candidates, 0 to 13. The first pass at 0 rebuilds the buffer accepted for index
        // 952, prefix 704586250, which is not -735264925. So 0 is rejected whenever index 952
        // matched.
        for (int i = 0; i < 14; i++) {
            data[953] = (byte) i;
            if (sha1Prefix(data) == -735264925) {
                break;
            }
        }
        for (int i = -12; i < 10; i++) {
            data[954] = (byte) i;
            if (sha1Prefix(data) == -37450720) {
                break;
            }
        }
        for (int i = -87; i < -74; i++) {
            data[955] = (byte) i;
            if (sha1Prefix(data) == 1735078130) {
                break;
            }
        }
        for (int i = 24; i < 40; i++) {
            data[956] = (byte) i;
            if (sha1Prefix(data) == 536156351) {
                break;
            }
        }
        for (int i = 54; i < 77; i++) {
            data[957] = (byte) i;
            if (sha1Prefix(data) == 412014887) {
                break;
            }
        }
        for (int i = -82; i < -63; i++) {
            data[958] = (byte) i;
            if (sha1Prefix(data) == -1900531321) {
                break;
            }
        }
        for (int i = -34; i < -28; i++) {
            data[959] = (byte) i;
            if (sha1Prefix(data) == 1972680872) {
                break;
            }
        }
        for (int i = -58; i < -32; i++) {
            data[960] = (byte) i;
            if (sha1Prefix(data) == 333363890) {
                break;
            }
        }
        for (int i = -128; i < -113; i++) {
            data[961] = (byte) i;
            if (sha1Prefix(data) == -1577158890) {
                break;
            }
        }
        for (int i = 56; i < 80; i++) {
            data[962] = (byte) i;
            if (sha1Prefix(data) == -820508592) {
                break;
            }
        }
        for (int i = 7; i < 12; i++) {
            data[963] = (byte) i;
            if (sha1Prefix(data) == -697969162) {
                break;
            }
        }
        for (int i = -14; i < -1; i++) {
            data[964] = (byte) i;
            if (sha1Prefix(data) == -1516606949) {
                break;
            }
        }
        // Sixteen candidates, -4 to 11. When i reaches 0 it recreates the buffer accepted for
        // index 964, whose prefix -1516606949 differs from 1546694563. So 0 is passed over and the
        // search continues with 1.
        for (int i = -4; i < 12; i++) {
            data[965] = (byte) i;
            if (sha1Prefix(data) == 1546694563) {
                break;
            }
        }
        for (int i = -128; i < -108; i++) {
            data[966] = (byte) i;
            if (sha1Prefix(data) == -1112364418) {
                break;
            }
        }
        for (int i = 54; i < 85; i++) {
            data[967] = (byte) i;
            if (sha1Prefix(data) == 49163179) {
                break;
            }
        }
        for (int i = -81; i < -72; i++) {
            data[968] = (byte) i;
            if (sha1Prefix(data) == -1680686503) {
                break;
            }
        }
        for (int i = -15; i < 5; i++) {
            data[969] = (byte) i;
            if (sha1Prefix(data) == 1343777135) {
                break;
            }
        }
        for (int i = 86; i < 91; i++) {
            data[970] = (byte) i;
            if (sha1Prefix(data) == -1542893561) {
                break;
            }
        }
        for (int i = 16; i < 39; i++) {
            data[971] = (byte) i;
            if (sha1Prefix(data) == 1361544248) {
                break;
            }
        }
        for (int i = -32; i < -15; i++) {
            data[972] = (byte) i;
            if (sha1Prefix(data) == 1839381714) {
                break;
            }
        }
        for (int i = -93; i < -76; i++) {
            data[973] = (byte) i;
            if (sha1Prefix(data) == -1754913575) {
                break;
            }
        }
        for (int i = 67; i < 80; i++) {
            data[974] = (byte) i;
            if (sha1Prefix(data) == -1427019685) {
                break;
            }
        }
        for (int i = -60; i < -45; i++) {
            data[975] = (byte) i;
            if (sha1Prefix(data) == -1674436643) {
                break;
            }
        }
        for (int i = -106; i < -97; i++) {
            data[976] = (byte) i;
            if (sha1Prefix(data) == -212776002) {
                break;
            }
        }
        for (int i = -43; i < -30; i++) {
            data[977] = (byte) i;
            if (sha1Prefix(data) == -15669923) {
                break;
            }
        }
        for (int i = 19; i < 32; i++) {
            data[978] = (byte) i;
            if (sha1Prefix(data) == 1924006497) {
                break;
            }
        }
        for (int i = 99; i < 111; i++) {
            data[979] = (byte) i;
            if (sha1Prefix(data) == -1500837480) {
                break;
            }
        }
        for (int i = -124; i < -111; i++) {
            data[980] = (byte) i;
            if (sha1Prefix(data) == 165736064) {
                break;
            }
        }
        for (int i = 3; i < 15; i++) {
            data[981] = (byte) i;
            if (sha1Prefix(data) == 45091573) {
                break;
            }
        }
        for (int i = 28; i < 36; i++) {
            data[982] = (byte) i;
            if (sha1Prefix(data) == 53060151) {
                break;
            }
        }
        for (int i = 104; i < 117; i++) {
            data[983] = (byte) i;
            if (sha1Prefix(data) == 1405849568) {
                break;
            }
        }
        for (int i = -58; i < -39; i++) {
            data[984] = (byte) i;
            if (sha1Prefix(data) == 1291594683) {
                break;
            }
        }
        for (int i = 65; i < 88; i++) {
            data[985] = (byte) i;
            if (sha1Prefix(data) == 1548429585) {
                break;
            }
        }
        for (int i = -75; i < -62; i++) {
            data[986] = (byte) i;
            if (sha1Prefix(data) == 291157018) {
                break;
            }
        }
        for (int i = -80; i < -57; i++) {
            data[987] = (byte) i;
            if (sha1Prefix(data) == 1570400850) {
                break;
            }
        }
        for (int i = 80; i < 94; i++) {
            data[988] = (byte) i;
            if (sha1Prefix(data) == -1472373040) {
                break;
            }
        }
        for (int i = -90; i < -76; i++) {
            data[989] = (byte) i;
            if (sha1Prefix(data) == -431935668) {
                break;
            }
        }
        for (int i = 16; i < 31; i++) {
            data[990] = (byte) i;
            if (sha1Prefix(data) == 1114923520) {
                break;
            }
        }
        for (int i = -48; i < -36; i++) {
            data[991] = (byte) i;
            if (sha1Prefix(data) == 950417899) {
                break;
            }
        }
        for (int i = 53; i < 67; i++) {
            data[992] = (byte) i;
            if (sha1Prefix(data) == 528980194) {
                break;
            }
        }
        for (int i = 47; i < 57; i++) {
            data[993] = (byte) i;
            if (sha1Prefix(data) == -1765701242) {
                break;
            }
        }
        for (int i = 56; i < 71; i++) {
            data[994] = (byte) i;
            if (sha1Prefix(data) == -164612856) {
                break;
            }
        }
        for (int i = 10; i < 24; i++) {
            data[995] = (byte) i;
            if (sha1Prefix(data) == -2028874245) {
                break;
            }
        }
        for (int i = 119; i < 128; i++) {
            data[996] = (byte) i;
            if (sha1Prefix(data) == 461592954) {
                break;
            }
        }
        for (int i = 40; i < 48; i++) {
            data[997] = (byte) i;
            if (sha1Prefix(data) == -1487243385) {
                break;
            }
        }
        for (int i = 3; i < 27; i++) {
            data[998] = (byte) i;
            if (sha1Prefix(data) == -172817790) {
                break;
            }
        }
        for (int i = -56; i < -40; i++) {
            data[999] = (byte) i;
            if (sha1Prefix(data) == 795512508) {
                break;
            }
        }
        // Six candidates, -47 to -42, which are 209 to 214 unsigned. About 1000 slots in, at least
        // 1000 digests have run. The remaining 137 slots each add at least one more.
        for (int i = -47; i < -41; i++) {
            data[1000] = (byte) i;
            if (sha1Prefix(data) == -997857030) {
                break;
            }
        }
        for (int i = 50; i < 67; i++) {
            data[1001] = (byte) i;
            if (sha1Prefix(data) == -1474196757) {
                break;
            }
        }
        for (int i = -4; i < 11; i++) {
            data[1002] = (byte) i;
            if (sha1Prefix(data) == -581276256) {
                break;
            }
        }
        // 24 candidates, -3 to 20. The 0 among them recreates the buffer accepted for index 1002,
        // prefix -581276256, not 1348762886, so it is rejected whenever index 1002 matched.
        for (int i = -3; i < 21; i++) {
            data[1003] = (byte) i;
            if (sha1Prefix(data) == 1348762886) {
                break;
            }
        }
        for (int i = -45; i < -24; i++) {
            data[1004] = (byte) i;
            if (sha1Prefix(data) == -2037944488) {
                break;
            }
        }
        for (int i = -100; i < -84; i++) {
            data[1005] = (byte) i;
            if (sha1Prefix(data) == -900633848) {
                break;
            }
        }
        for (int i = 56; i < 65; i++) {
            data[1006] = (byte) i;
            if (sha1Prefix(data) == 698241538) {
                break;
            }
        }
        for (int i = 38; i < 60; i++) {
            data[1007] = (byte) i;
            if (sha1Prefix(data) == -258263388) {
                break;
            }
        }
        for (int i = -21; i < -11; i++) {
            data[1008] = (byte) i;
            if (sha1Prefix(data) == -1783838851) {
                break;
            }
        }
        // Thirteen candidates, 0 to 12. The opening 0 restores the buffer accepted for index 1008,
        // whose prefix -1783838851 is not 830119452. The first digest here is therefore a miss
        // whenever index 1008 matched.
        for (int i = 0; i < 13; i++) {
            data[1009] = (byte) i;
            if (sha1Prefix(data) == 830119452) {
                break;
            }
        }
        for (int i = -73; i < -55; i++) {
            data[1010] = (byte) i;
            if (sha1Prefix(data) == -82076687) {
                break;
            }
        }
        for (int i = 86; i < 112; i++) {
            data[1011] = (byte) i;
            if (sha1Prefix(data) == 1090791031) {
                break;
            }
        }
        for (int i = -30; i < -14; i++) {
            data[1012] = (byte) i;
            if (sha1Prefix(data) == -527163337) {
                break;
            }
        }
        for (int i = 6; i < 22; i++) {
            data[1013] = (byte) i;
            if (sha1Prefix(data) == 1528848542) {
                break;
            }
        }
        for (int i = 18; i < 32; i++) {
            data[1014] = (byte) i;
            if (sha1Prefix(data) == 2140786106) {
                break;
            }
        }
        // Three candidates, -27 to -25, which are 229 to 231 unsigned. A miss leaves -25, which is
        // never 0, so this slot cannot keep its initial zero.
        for (int i = -27; i < -24; i++) {
            data[1015] = (byte) i;
            if (sha1Prefix(data) == 1779591356) {
                break;
            }
        }
        for (int i = 113; i < 125; i++) {
            data[1016] = (byte) i;
            if (sha1Prefix(data) == -410723122) {
                break;
            }
        }
        for (int i = 11; i < 20; i++) {
            data[1017] = (byte) i;
            if (sha1Prefix(data) == 987696533) {
                break;
            }
        }
        for (int i = 59; i < 81; i++) {
            data[1018] = (byte) i;
            if (sha1Prefix(data) == 331108592) {
                break;
            }
        }
        for (int i = 98; i < 113; i++) {
            data[1019] = (byte) i;
            if (sha1Prefix(data) == 1460408753) {
                break;
            }
        }
        for (int i = -14; i < 7; i++) {
            data[1020] = (byte) i;
            if (sha1Prefix(data) == 2089520975) {
                break;
            }
        }
        for (int i = 39; i < 57; i++) {
            data[1021] = (byte) i;
            if (sha1Prefix(data) == 1241715708) {
                break;
            }
        }
        for (int i = -71; i < -59; i++) {
            data[1022] = (byte) i;
            if (sha1Prefix(data) == 1813387720) {
                break;
            }
        }
        for (int i = 11; i < 38; i++) {
            data[1023] = (byte) i;
            if (sha1Prefix(data) == -653956563) {
                break;
            }
        }
        // 25 candidates, -24 to 0, with 0 last. At i = 0 the buffer equals the one accepted for
        // index 1023, prefix -653956563, not -997875150, so 0 cannot pass. It is also the
        // fallback: if -24 to -1 all miss, the slot ends back at its initial 0.
        for (int i = -24; i < 1; i++) {
            data[1024] = (byte) i;
            if (sha1Prefix(data) == -997875150) {
                break;
            }
        }
        // Two candidates, 122 and 123. The first check alone decides the slot: 122 on a match,
        // otherwise 123, whatever the second digest yields.
        for (int i = 122; i < 124; i++) {
            data[1025] = (byte) i;
            if (sha1Prefix(data) == 745369018) {
                break;
            }
        }
        for (int i = -76; i < -66; i++) {
            data[1026] = (byte) i;
            if (sha1Prefix(data) == -1780547951) {
                break;
            }
        }
        for (int i = -17; i < -1; i++) {
            data[1027] = (byte) i;
            if (sha1Prefix(data) == -280345134) {
                break;
            }
        }
        for (int i = 22; i < 39; i++) {
            data[1028] = (byte) i;
            if (sha1Prefix(data) == 984076773) {
                break;
            }
        }
        for (int i = -15; i < -8; i++) {
            data[1029] = (byte) i;
            if (sha1Prefix(data) == -1217445918) {
                break;
            }
        }
        for (int i = 21; i < 46; i++) {
            data[1030] = (byte) i;
            if (sha1Prefix(data) == 1638505578) {
                break;
            }
        }
        for (int i = 18; i < 29; i++) {
            data[1031] = (byte) i;
            if (sha1Prefix(data) == -824663458) {
                break;
            }
        }
        for (int i = -60; i < -33; i++) {
            data[1032] = (byte) i;
            if (sha1Prefix(data) == -1851789340) {
                break;
            }
        }
        for (int i = 3; i < 21; i++) {
            data[1033] = (byte) i;
            if (sha1Prefix(data) == -1181881221) {
                break;
            }
        }
        for (int i = -90; i < -78; i++) {
            data[1034] = (byte) i;
            if (sha1Prefix(data) == 1594843117) {
                break;
            }
        }
        for (int i = 70; i < 88; i++) {
            data[1035] = (byte) i;
            if (sha1Prefix(data) == -223217132) {
                break;
            }
        }
        for (int i = -66; i < -60; i++) {
            data[1036] = (byte) i;
            if (sha1Prefix(data) == 1927452607) {
                break;
            }
        }
        for (int i = -66; i < -58; i++) {
            data[1037] = (byte) i;
            if (sha1Prefix(data) == 1199144071) {
                break;
            }
        }
        for (int i = -95; i < -73; i++) {
            data[1038] = (byte) i;
            if (sha1Prefix(data) == -639919919) {
                break;
            }
        }
        for (int i = 70; i < 77; i++) {
            data[1039] = (byte) i;
            if (sha1Prefix(data) == 881222883) {
                break;
            }
        }
        for (int i = 35; i < 50; i++) {
            data[1040] = (byte) i;
            if (sha1Prefix(data) == -1025194751) {
                break;
            }
        }
        for (int i = 39; i < 54; i++) {
            data[1041] = (byte) i;
            if (sha1Prefix(data) == 1151213573) {
                break;
            }
        }
        for (int i = 101; i < 116; i++) {
            data[1042] = (byte) i;
            if (sha1Prefix(data) == 1029310819) {
                break;
            }
        }
        for (int i = -69; i < -47; i++) {
            data[1043] = (byte) i;
            if (sha1Prefix(data) == 1807031962) {
                break;
            }
        }
        for (int i = 48; i < 65; i++) {
            data[1044] = (byte) i;
            if (sha1Prefix(data) == 859587997) {
                break;
            }
        }
        for (int i = -48; i < -37; i++) {
            data[1045] = (byte) i;
            if (sha1Prefix(data) == -562199761) {
                break;
            }
        }
        for (int i = 58; i < 71; i++) {
            data[1046] = (byte) i;
            if (sha1Prefix(data) == 1177479619) {
                break;
            }
        }
        for (int i = -51; i < -40; i++) {
            data[1047] = (byte) i;
            if (sha1Prefix(data) == -1419594404) {
                break;
            }
        }
        for (int i = -91; i < -82; i++) {
            data[1048] = (byte) i;
            if (sha1Prefix(data) == 1867305543) {
                break;
            }
        }
        for (int i = -38; i < -15; i++) {
            data[1049] = (byte) i;
            if (sha1Prefix(data) == -993123790) {
                break;
            }
        }
        // Twelve candidates, -93 to -82, which are 163 to 174 unsigned. The upper bound -81 is
        // excluded, so a miss leaves -82.
        for (int i = -93; i < -81; i++) {
            data[1050] = (byte) i;
            if (sha1Prefix(data) == -1568718974) {
                break;
            }
        }
        for (int i = -107; i < -87; i++) {
            data[1051] = (byte) i;
            if (sha1Prefix(data) == 150506344) {
                break;
            }
        }
        for (int i = -128; i < -116; i++) {
            data[1052] = (byte) i;
            if (sha1Prefix(data) == 208106323) {
                break;
            }
        }
        for (int i = 19; i < 26; i++) {
            data[1053] = (byte) i;
            if (sha1Prefix(data) == 489378987) {
                break;
            }
        }
        for (int i = -39; i < -24; i++) {
            data[1054] = (byte) i;
            if (sha1Prefix(data) == -1997815318) {
                break;
            }
        }
        for (int i = -52; i < -40; i++) {
            data[1055] = (byte) i;
            if (sha1Prefix(data) == 514247959) {
                break;
            }
        }
        for (int i = -78; i < -60; i++) {
            data[1056] = (byte) i;
            if (sha1Prefix(data) == 164349490) {
                break;
            }
        }
        for (int i = 32; i < 52; i++) {
            data[1057] = (byte) i;
            if (sha1Prefix(data) == 487019690) {
                break;
            }
        }
        for (int i = 59; i < 79; i++) {
            data[1058] = (byte) i;
            if (sha1Prefix(data) == 760684549) {
                break;
            }
        }
        for (int i = -120; i < -106; i++) {
            data[1059] = (byte) i;
            if (sha1Prefix(data) == 1382178002) {
                break;
            }
        }
        for (int i = -60; i < -47; i++) {
            data[1060] = (byte) i;
            if (sha1Prefix(data) == -1622038257) {
                break;
            }
        }
        for (int i = -39; i < -26; i++) {
            data[1061] = (byte) i;
            if (sha1Prefix(data) == 1923088884) {
                break;
            }
        }
        for (int i = 5; i < 26; i++) {
            data[1062] = (byte) i;
            if (sha1Prefix(data) == -273987325) {
                break;
            }
        }
        for (int i = 65; i < 77; i++) {
            data[1063] = (byte) i;
            if (sha1Prefix(data) == -56441171) {
                break;
            }
        }
        for (int i = -89; i < -76; i++) {
            data[1064] = (byte) i;
            if (sha1Prefix(data) == -1771230180) {
                break;
            }
        }
        for (int i = -128; i < -109; i++) {
            data[1065] = (byte) i;
            if (sha1Prefix(data) == 844865242) {
                break;
            }
        }
        // Fourteen candidates, -2 to 11. Zero is the third value tried and recreates the buffer
        // accepted for index 1065, prefix 844865242, not -719272378. So it cannot be kept when
        // index 1065 matched.
        for (int i = -2; i < 12; i++) {
            data[1066] = (byte) i;
            if (sha1Prefix(data) == -719272378) {
                break;
            }
        }
        for (int i = 72; i < 80; i++) {
            data[1067] = (byte) i;
            if (sha1Prefix(data) == 1552839711) {
                break;
            }
        }
        for (int i = -28; i < -20; i++) {
            data[1068] = (byte) i;
            if (sha1Prefix(data) == 1302244440) {
                break;
            }
        }
        for (int i = 58; i < 81; i++) {
            data[1069] = (byte) i;
            if (sha1Prefix(data) == 1939979930) {
                break;
            }
        }
        // Three candidates, 15 to 17. The whole search still spends at least one digest per slot
        // even in runs this short. That floor is why the method's cost grows with the array length
        // times itself.
        for (int i = 15; i < 18; i++) {
            data[1070] = (byte) i;
            if (sha1Prefix(data) == -102255595) {
                break;
            }
        }
        for (int i = -73; i < -49; i++) {
            data[1071] = (byte) i;
            if (sha1Prefix(data) == 1771132341) {
                break;
            }
        }
        for (int i = 116; i < 127; i++) {
            data[1072] = (byte) i;
            if (sha1Prefix(data) == 1785070976) {
                break;
            }
        }
        for (int i = -73; i < -65; i++) {
            data[1073] = (byte) i;
            if (sha1Prefix(data) == -61173869) {
                break;
            }
        }
        for (int i = 60; i < 67; i++) {
            data[1074] = (byte) i;
            if (sha1Prefix(data) == 110124165) {
                break;
            }
        }
        for (int i = -52; i < -28; i++) {
            data[1075] = (byte) i;
            if (sha1Prefix(data) == 809997792) {
                break;
            }
        }
        for (int i = 106; i < 115; i++) {
            data[1076] = (byte) i;
            if (sha1Prefix(data) == -1593775614) {
                break;
            }
        }
        for (int i = -21; i < -13; i++) {
            data[1077] = (byte) i;
            if (sha1Prefix(data) == 531020011) {
                break;
            }
        }
        for (int i = 37; i < 50; i++) {
            data[1078] = (byte) i;
            if (sha1Prefix(data) == 637473186) {
                break;
            }
        }
        for (int i = -106; i < -84; i++) {
            data[1079] = (byte) i;
            if (sha1Prefix(data) == -1101260782) {
                break;
            }
        }
        for (int i = 45; i < 68; i++) {
            data[1080] = (byte) i;
            if (sha1Prefix(data) == 1376778693) {
                break;
            }
        }
        for (int i = -113; i < -97; i++) {
            data[1081] = (byte) i;
            if (sha1Prefix(data) == 1605632600) {
                break;
            }
        }
        for (int i = -73; i < -69; i++) {
            data[1082] = (byte) i;
            if (sha1Prefix(data) == 1335582080) {
                break;
            }
        }
        for (int i = 113; i < 128; i++) {
            data[1083] = (byte) i;
            if (sha1Prefix(data) == -259508549) {
                break;
            }
        }
        for (int i = -124; i < -100; i++) {
            data[1084] = (byte) i;
            if (sha1Prefix(data) == 311373070) {
                break;
            }
        }
        for (int i = 26; i < 40; i++) {
            data[1085] = (byte) i;
            if (sha1Prefix(data) == 2065388529) {
                break;
            }
        }
        for (int i = -39; i < -31; i++) {
            data[1086] = (byte) i;
            if (sha1Prefix(data) == 980871268) {
                break;
            }
        }
        for (int i = -104; i < -77; i++) {
            data[1087] = (byte) i;
            if (sha1Prefix(data) == -1013166443) {
                break;
            }
        }
        for (int i = 29; i < 52; i++) {
            data[1088] = (byte) i;
            if (sha1Prefix(data) == 2108691984) {
                break;
            }
        }
        for (int i = -79; i < -70; i++) {
            data[1089] = (byte) i;
            if (sha1Prefix(data) == 200119883) {
                break;
            }
        }
        for (int i = -101; i < -97; i++) {
            data[1090] = (byte) i;
            if (sha1Prefix(data) == -1753364217) {
                break;
            }
        }
        for (int i = -77; i < -60; i++) {
            data[1091] = (byte) i;
            if (sha1Prefix(data) == -1263308045) {
                break;
            }
        }
        for (int i = -21; i < -8; i++) {
            data[1092] = (byte) i;
            if (sha1Prefix(data) == -622762016) {
                break;
            }
        }
        for (int i = -79; i < -63; i++) {
            data[1093] = (byte) i;
            if (sha1Prefix(data) == -1818472224) {
                break;
            }
        }
        for (int i = 36; i < 49; i++) {
            data[1094] = (byte) i;
            if (sha1Prefix(data) == 201658263) {
                break;
            }
        }
        for (int i = 13; i < 33; i++) {
            data[1095] = (byte) i;
            if (sha1Prefix(data) == -524225755) {
                break;
            }
        }
        for (int i = 56; i < 64; i++) {
            data[1096] = (byte) i;
            if (sha1Prefix(data) == 433111016) {
                break;
            }
        }
        for (int i = 15; i < 41; i++) {
            data[1097] = (byte) i;
            if (sha1Prefix(data) == -105995393) {
                break;
            }
        }
        // Eighteen candidates, 0 to 17. Starting at 0 rehashes the buffer accepted for index 1097,
        // prefix -105995393, which is not 527059769. So the first pass is a miss whenever index
        // 1097 matched.
        for (int i = 0; i < 18; i++) {
            data[1098] = (byte) i;
            if (sha1Prefix(data) == 527059769) {
                break;
            }
        }
        for (int i = 24; i < 40; i++) {
            data[1099] = (byte) i;
            if (sha1Prefix(data) == 817487930) {
                break;
            }
        }
        // Twenty-one candidates, -124 to -104, which are 132 to 152 unsigned. Only 37 slots remain
        // after this one, so the zero tail hashed here is short, but the digest still covers all
        // 1138 bytes.
        for (int i = -124; i < -103; i++) {
            data[1100] = (byte) i;
            if (sha1Prefix(data) == 332601559) {
                break;
            }
        }
        for (int i = 66; i < 84; i++) {
            data[1101] = (byte) i;
            if (sha1Prefix(data) == -1830175049) {
                break;
            }
        }
        for (int i = 67; i < 86; i++) {
            data[1102] = (byte) i;
            if (sha1Prefix(data) == 270872069) {
                break;
            }
        }
        for (int i = 25; i < 45; i++) {
            data[1103] = (byte) i;
            if (sha1Prefix(data) == 1591927701) {
                break;
            }
        }
        for (int i = -115; i < -93; i++) {
            data[1104] = (byte) i;
            if (sha1Prefix(data) == 1208947953) {
                break;
            }
        }
        for (int i = 108; i < 112; i++) {
            data[1105] = (byte) i;
            if (sha1Prefix(data) == 1172065023) {
                break;
            }
        }
        for (int i = 81; i < 89; i++) {
            data[1106] = (byte) i;
            if (sha1Prefix(data) == -1991886176) {
                break;
            }
        }
        for (int i = -25; i < -13; i++) {
            data[1107] = (byte) i;
            if (sha1Prefix(data) == 1825192778) {
                break;
            }
        }
        for (int i = -5; i < -1; i++) {
            data[1108] = (byte) i;
            if (sha1Prefix(data) == 1425290298) {
                break;
            }
        }
        for (int i = -72; i < -62; i++) {
            data[1109] = (byte) i;
            // 14984822 is below 2^24, so the accepted digest's first byte is 0x00. The candidates
            // for this slot are -72 to -63, ten values.
            if (sha1Prefix(data) == 14984822) {
                break;
            }
        }
        for (int i = -120; i < -99; i++) {
            data[1110] = (byte) i;
            if (sha1Prefix(data) == -1422339559) {
                break;
            }
        }
        for (int i = 44; i < 58; i++) {
            data[1111] = (byte) i;
            if (sha1Prefix(data) == -1304296320) {
                break;
            }
        }
        for (int i = -48; i < -27; i++) {
            data[1112] = (byte) i;
            if (sha1Prefix(data) == -1541560641) {
                break;
            }
        }
        for (int i = 99; i < 113; i++) {
            data[1113] = (byte) i;
            if (sha1Prefix(data) == 295984025) {
                break;
            }
        }
        for (int i = -24; i < -11; i++) {
            data[1114] = (byte) i;
            if (sha1Prefix(data) == 1040111245) {
                break;
            }
        }
        for (int i = 31; i < 51; i++) {
            data[1115] = (byte) i;
            if (sha1Prefix(data) == 567761673) {
                break;
            }
        }
        for (int i = 14; i < 27; i++) {
            data[1116] = (byte) i;
            if (sha1Prefix(data) == 250557864) {
                break;
            }
        }
        for (int i = 30; i < 42; i++) {
            data[1117] = (byte) i;
            if (sha1Prefix(data) == -899564396) {
                break;
            }
        }
        for (int i = 57; i < 80; i++) {
            data[1118] = (byte) i;
            if (sha1Prefix(data) == -1693290273) {
                break;
            }
        }
        for (int i = -81; i < -66; i++) {
            data[1119] = (byte) i;
            if (sha1Prefix(data) == -196113938) {
                break;
            }
        }
        for (int i = 69; i < 76; i++) {
            data[1120] = (byte) i;
            if (sha1Prefix(data) == 1055647486) {
                break;
            }
        }
        // Twenty-two candidates, -19 to 2. Zero recreates the buffer accepted for index 1120,
        // prefix 1055647486, rather than one with prefix 241837775, so it is rejected whenever
        // index 1120 matched.
        for (int i = -19; i < 3; i++) {
            data[1121] = (byte) i;
            if (sha1Prefix(data) == 241837775) {
                break;
            }
        }
        for (int i = 41; i < 52; i++) {
            data[1122] = (byte) i;
            if (sha1Prefix(data) == 51483596) {
                break;
            }
        }
        for (int i = 87; i < 114; i++) {
            data[1123] = (byte) i;
            if (sha1Prefix(data) == -811941874) {
                break;
            }
        }
        for (int i = -59; i < -44; i++) {
            data[1124] = (byte) i;
            if (sha1Prefix(data) == 2122148058) {
                break;
            }
        }
        for (int i = 105; i < 111; i++) {
            data[1125] = (byte) i;
            if (sha1Prefix(data) == 423071332) {
                break;
            }
        }
        for (int i = 52; i < 79; i++) {
            data[1126] = (byte) i;
            if (sha1Prefix(data) == 358270214) {
                break;
            }
        }
        for (int i = -48; i < -37; i++) {
            data[1127] = (byte) i;
            if (sha1Prefix(data) == -962688488) {
                break;
            }
        }
        for (int i = 2; i < 18; i++) {
            data[1128] = (byte) i;
            if (sha1Prefix(data) == 1066017731) {
                break;
            }
        }
        for (int i = -113; i < -90; i++) {
            data[1129] = (byte) i;
            if (sha1Prefix(data) == 73877853) {
                break;
            }
        }
        for (int i = 45; i < 57; i++) {
            data[1130] = (byte) i;
            if (sha1Prefix(data) == -1615481767) {
                break;
            }
        }
        for (int i = 37; i < 63; i++) {
            data[1131] = (byte) i;
            if (sha1Prefix(data) == -56640264) {
                break;
            }
        }
        for (int i = -64; i < -49; i++) {
            data[1132] = (byte) i;
            if (sha1Prefix(data) == -1153251876) {
                break;
            }
        }
        for (int i = 72; i < 92; i++) {
            data[1133] = (byte) i;
            if (sha1Prefix(data) == 557528695) {
                break;
            }
        }
        for (int i = -65; i < -46; i++) {
            data[1134] = (byte) i;
            if (sha1Prefix(data) == 1260014866) {
                break;
            }
        }
        for (int i = 105; i < 125; i++) {
            data[1135] = (byte) i;
            if (sha1Prefix(data) == 1794408671) {
                break;
            }
        }
        // One candidate, 109, written unconditionally. The loop runs once, and the check against
        // 967644757 only chooses between break and the loop bound.
        for (int i = 109; i < 110; i++) {
            data[1136] = (byte) i;
            if (sha1Prefix(data) == 967644757) {
                break;
            }
        }
        // The last slot, index 1137, which is the array length minus 1, tries -96 to -74,
        // twenty-three values. After it, each index from 0 to 1137 has been handled by exactly one
        // loop, in ascending order. Any slot still 0 is one whose run contains 0 and settled on
        // it.
        for (int i = -96; i < -73; i++) {
            data[1137] = (byte) i;
            // This check hashes a buffer with no zero tail left: all 1138 slots hold their final
            // values. So when every slot matched, sha1Prefix of the returned array equals
            // -1258906358.
            if (sha1Prefix(data) == -1258906358) {
                break;
            }
        }
        // Returns the filled buffer itself. Each call allocates its own array, so changing a
        // returned array does not affect later calls, which rebuild everything from zeros at the
        // same cost.
        return data;
    }
}
