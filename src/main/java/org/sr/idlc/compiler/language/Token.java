/*
 * Carries one lexical element: an integer type code, the matched text in value, and an optional
 * symbol. The constants below are the shared type codes that other classes use for terminals,
 * keywords and markers, such as EXPRESSION, which Sentence.append inserts as a placeholder.
 * Elsewhere, Tokens.topTerminal treats any type below NON_TERMINAL (90) as a terminal. Comparisons
 * and the check methods look at type alone.
 */
package org.sr.idlc.compiler.language;

import org.sr.idlc.compiler.symtab.Symbol;

/*
 * Token used in most part of the system 
 */
// All fields are public for direct control, careful!
public class Token {

	/**
	 * Only this field takes part in compareTo and the check methods.
	 */
	public int type;
	public String value;
	public Symbol sym;

	// special types
	public static final int UNKNOWN=-2, ERROR=-1, EMPTY=0;
	public static final int IDENTIFIER=1,NUMERICAL=2, HEXNUMERICAL=3, STRINGLITERAL=4;
	public static final int CHARLITERAL=5;
	public static final int KEYWORD=-3, OPERATOR=-4;

	public static final int SSCOMMENT=-5; // single line comment
	public static final int STCOMMENT=-6; // multi line comment
	public static final int COMMENTBEG=-7; // '/'
	// terminals
	public static final int BRACELEFT=6, BRACERIGHT=7, SEMICOLON=8, DOT=9;
	public static final int TIMES=10, PARLEFT=11, PARRIGHT=12, EQUAL=13, PLUS=14;
	public static final int MINUS=15, LESS=16, MORE=17, BRACKETLEFT=18, BRACKETRIGHT=19;
	// idl extend
	public static final int SLASH=20, BACKSLASH=21, COMMA=22;
	// compare operates
	public static final int EQUALEQUAL=23, NOTEQUAL=24, LESSEQUAL=25, MOREEQUAL=26;
	public static final int ANDAND=27, OROR=28, NOT=29, AND=30, OR=31;
	public static final int PLUSPLUS=32, MINUSMINUS=33;
	// keywords
	public static final int PACKAGE=50, IMPORT=51, PUBLIC=52, PRIVATE=53;
	public static final int STATIC=54, FINAL=55, NATIVE=56, NEW=57, INT=58;
	public static final int VOID=59, BYTE=60, CHAR=61, LONG=62, CLASS=63;
	public static final int IF=64, ELSE=65, WHILE=66, FOR=67, RETURN=68;
	public static final int THIS=69, NULL=70, TRUE=71, FALSE=72, BOOLEAN=73;
	public static final int INTERFACE=74, EXTENDS=75, IMPLEMENTS=76, UNSIGNED=77;
	public static final int ABSTRACT=78, STRING=79, UNICODE=80, FLOAT=81;
	// idl extend
	public static final int INCLUDE=82, CONST=84, SHORT=83;
	public static final int CONVERT=89;
	// special types
	public static final int NON_TERMINAL=90, EXPRESSION=91;
	// idl extend
	public static final int CODEDEF=110, CODEBEG=111, CODEEND=112, ASMCOMMENT=113;
	public static final int LABEL=114, GOTO=115;
	// idl extend
	public static final int ARRAYCREATOR=116, POSTPLUSPLUS=117, POSTMINUSMINUS=118, DATADEF=119;
	
	/**
	 * The type is left at 0, which equals EMPTY, and value and sym stay null.
	 */
	public Token() {
		
	}
	public Token(int type) {
		this.type = type;
	}
	public Token(int type, String value) {
		this.type = type;
		this.value = value;
	}
	// only clone basic attributes
	@Override
	public Token clone() {
		// The copy keeps type and value, but its sym is null.
		return new Token(type, value);
	}
	public boolean checkKeyword(int kw) {
		if (type == kw) return true;
		return false;
	}
	/**
	 * This is the same type test as checkKeyword; the two differ only by name.
	 */
	public boolean checkOperator(int op) {
		if (type == op) return true;
		return false;
	}
	public boolean checkIdentifier() {
		if (type == Token.IDENTIFIER) 
			return true;
		return false;
	}
	/**
	 * Orders by type only, so identifiers "a" and "b" compare as 0.
	 */
	public int compareTo(Token t) {
		if (type < t.type) return -1;
		if (type > t.type) return 1;
		return 0;
	}
}
