/*
 * Writes text to standard output as given, adding no line break.
 */
package org.sr.idlc.compiler.report;

public class Report 
{
	void print(String prt)
	{
		System.out.print(prt);
	}
}
