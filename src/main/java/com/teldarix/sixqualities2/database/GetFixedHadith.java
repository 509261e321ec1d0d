package com.teldarix.sixqualities2.database;

import java.util.Vector;

/**
 * The rows DatabaseHandler seeds on first start: for each quality 1 to 7 one Ayat ("Q") and two
 * Hadith ("H"). Every text is a sample written for this project, not quoted from any source.
 */
public class GetFixedHadith {

	// 2014-01-01 00:00:00 UTC, the time stamp of every seed row
	private static final long longSEEDTIME = 1388534400000L;
	private static final String[] strQUALITYNAME = { "KALIMAH TAIYYIBAH", "SALAT", "'ILM AND DHIKR",
			"IKRAM-UL-MUSLIM", "IKHLAS", "DA'WAT AND TABLIGH", "AVOIDING THE IRRELEVANT" };

	public Vector<AHadith> getAllSifatHadith() {
		Vector<AHadith> vctHadith = new Vector<AHadith>();
		for (int intSifat = 1; intSifat <= strQUALITYNAME.length; intSifat++) {
			String strSection = strQUALITYNAME[intSifat - 1];
			vctHadith.add(new AHadith(intSifat, "Sample ayat 1 on " + strSection + " (sample text).",
					"নমুনা আয়াত ১ (নমুনা লেখা)", strSection + " - sample section", "Q", 1, 1,
					"نص تجريبي للآية ١", longSEEDTIME));
			for (int intHadith = 1; intHadith <= 2; intHadith++) {
				vctHadith.add(new AHadith(intSifat, "Sample hadith " + intHadith + " on " + strSection + " (sample text).",
						"নমুনা হাদীস " + intHadith + " (নমুনা লেখা)", strSection + " - sample section", "H", intHadith,
						intHadith + 1, "نص تجريبي للحديث " + intHadith, longSEEDTIME));
			}
		}
		return vctHadith;
	}
}
