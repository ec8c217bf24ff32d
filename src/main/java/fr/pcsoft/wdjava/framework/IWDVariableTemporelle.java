/*
 * Collects constants shared by temporal variable types: calendar limits, millisecond conversion
 * factors, type, format and kind codes, empty texts, and a calendar taken from ValueConverter.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.conversion.ValueConverter;

import java.util.GregorianCalendar;

/**
 * Classe englobant les informations communes aux différents types des Variable
 * temporelles.
 */
public interface IWDVariableTemporelle
{
	int maxYear = 1799;
	int monthsPerYear = 12;
	int maxDaysPerMonth = 31;

	/**
	 * Each factor derives from the next: 86400000 = 24 × 3600000, and 3600000 = 60 × 60000.
	 */
	int millisPerDay = 86400000;
	int millisPerHour = 3600000;
	int millisPerMinute = 60000;
	int millisPerSecond = 1000;

	byte typeNone = 0;
	byte typeSecond = 1;
	byte typeMinute = 2;
	byte typeHour = 3;
	byte typeDay = 4;
	byte typeUnknown = 99;

	byte formatNone = 0;
	byte formatShort = 2;
	byte formatMedium = 3;
	/**
	 * formatLong and formatFull both equal typeDay (4), so their values cannot tell them apart.
	 */
	byte formatLong = typeDay;
	byte formatFull = typeDay;
	byte formatUnknown = typeUnknown;

	byte unitNone = 0;

	String emptyText = "";
	String emptyLabel = "";

	byte kindNone = typeNone;
	byte kindFirst = typeSecond;
	byte kindSecond = typeMinute;

	/**
	 * Set once when the interface is initialized, so every implementer sees the same reference.
	 */
	GregorianCalendar defaultCalendar = ValueConverter.getCalendar();
}
