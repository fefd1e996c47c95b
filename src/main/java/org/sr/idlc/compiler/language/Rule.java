package org.sr.idlc.compiler.language;

/*
 * Rule is the core of the idl-c system.
 * Rules contain left-side and right-side pair. The left-side is
 * a non-terminal token which is for lookup.
 * 
 * In right-side, mixed non-terminals and terminals are stored in tokens.
 * 
 */
public class Rule {
	private Token lside;
	private Tokens rside;
	/**
	 * Optional companion rule, null until addSDRule is called; a second call replaces the first.
	 */
	private Rule sdrule;
	
	public Rule(Token lside, Tokens rside) {
		this.lside = lside;
		this.rside = rside;
	}
	public void addSDRule(Rule sdrule) {
		this.sdrule = sdrule;
	}
	// It is a simple class.. so checkers are not provided.
	// please ensure that lside is always non-terminal
	public int compareTo(Rule r) {
		// Token.compareTo looks only at the type, so rules order by left-side type, then
		// right-side length, then right-side types; token values never count.
		int c1 = lside.compareTo(r.lside);
		if (c1 != 0)
			return c1;
		return rside.compareTo(r.rside);
	}
	public Token getLeftSide() { return lside; }
	public Tokens getRightSide() { return rside; }
	public Rule getSDRule() { return sdrule; }
}
