/*
 * Pins the number formatters of BaseInfo at their scale edges, plus the digit check, as plain
 * static or singleton calls that need no render thread.
 */
package com.ralvelio.jqkpro.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseInfoTest {

	@Test
	public void formatMoneyDropsTheRemainderAtEachScale() {
		// Up to 999,999 the full number is grouped; 1,999,999 becomes 1,999K with its last three
		// digits dropped rather than rounded, and a negative amount gives an empty string.
		assertEquals("999,999", BaseInfo.formatMoney(999_999));
		assertEquals("1,999K", BaseInfo.formatMoney(1_999_999));
		assertEquals("250M", BaseInfo.formatMoney(250_000_000));
		assertEquals("100B", BaseInfo.formatMoney(100_000_000_000L));
		assertEquals("", BaseInfo.formatMoney(-1));
	}

	@Test
	public void formatMoneyXDStepsAtEachThousand() {
		// Each thousand step truncates: 1,500 gives 1K and 2,500,000 gives 2M.
		assertEquals("0", BaseInfo.formatMoneyXD(0));
		assertEquals("999", BaseInfo.formatMoneyXD(999));
		assertEquals("1K", BaseInfo.formatMoneyXD(1_500));
		assertEquals("2M", BaseInfo.formatMoneyXD(2_500_000));
		assertEquals("3B", BaseInfo.formatMoneyXD(3_000_000_000L));
		assertEquals("", BaseInfo.formatMoneyXD(-5));
	}

	@Test
	public void formatmoneyKeepsOneDecimal() {
		// One decimal is kept, 1,500 as 1.5K, and a negative amount shows as 0 rather than as an
		// empty string.
		assertEquals("0", BaseInfo.formatmoney(-3));
		assertEquals("999", BaseInfo.formatmoney(999));
		assertEquals("1.5K", BaseInfo.formatmoney(1_500));
		assertEquals("2.5M", BaseInfo.formatmoney(2_500_000));
		assertEquals("1.2B", BaseInfo.formatmoney(1_200_000_000));
	}

	@Test
	public void formatMoneyDetailGroupsDigitsAndShowsNegativesAsZero() {
		assertEquals("1,234,567", BaseInfo.formatMoneyDetail(1_234_567));
		assertEquals("123", BaseInfo.formatMoneyDetail(123));
		assertEquals("0", BaseInfo.formatMoneyDetail(-5));
	}

	@Test
	public void checkNumberAcceptsOnlyAsciiDigits() {
		assertTrue(BaseInfo.gI().checkNumber("0123456789"));
		// An empty string passes, and a minus sign fails like any letter.
		assertTrue(BaseInfo.gI().checkNumber(""));
		assertFalse(BaseInfo.gI().checkNumber("12a"));
		assertFalse(BaseInfo.gI().checkNumber("-1"));
	}
}
