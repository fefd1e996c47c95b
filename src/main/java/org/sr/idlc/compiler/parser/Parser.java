package org.sr.idlc.compiler.parser;

import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.sr.idlc.compiler.cgen.CodeGenerator;
import org.sr.idlc.compiler.language.Rule;
import org.sr.idlc.compiler.language.Sentence;
import org.sr.idlc.compiler.language.Token;
import org.sr.idlc.compiler.language.Tokens;
import org.sr.idlc.compiler.language.TokensComparator;
import org.sr.idlc.compiler.scan.Scan;
import org.sr.idlc.compiler.source.Source;
import org.sr.idlc.compiler.sym.ClassSym;
import org.sr.idlc.compiler.sym.ConstructorSym;
import org.sr.idlc.compiler.sym.MethodSym;
import org.sr.idlc.compiler.sym.ModifiersSym;
import org.sr.idlc.compiler.sym.ParameterSym;
import org.sr.idlc.compiler.sym.TypedSym;
import org.sr.idlc.compiler.symtab.Symbol;
import org.sr.idlc.compiler.symtab.SymbolTree;

/**
 * A recursive descent syntactic analyzer with up to two tokens of look-ahead.
 * The method descriptions are represented in Backus-Naur form where the nonterminals are the names 
 * of the corresponding methods, terminals are defined as the value of the token pointed by field tok. 
 */


public class Parser {
	
	/** the symbol table representation */
	private SymbolTree symtree;
	/** the next token constructor */
	private Scan scan;
	/** the look-ahead tokens */
	private Token tok, tok2;
	/** the number of tokens that had been followed */
	private int followTokens;
	/** the finite automata shift table */
	private ShiftTable shtab;
	/** the reduction rules keyed by their token sequences */
	private Map<Tokens,Rule> rules;
	/** the code generator to generate the code of the module */
	private CodeGenerator cgen;
	/** the code describing the module */
	private Sentence code;
	/** currently parsed class symbol */
	private ClassSym interfaceSymbol;
	/** currently parsed methods symbol */
	private MethodSym methodSymbol;
	/** flags an array declaration */
	private boolean array;
	/** current line string buffer */
	private StringBuffer line;

	public Parser() {
		initialize();
	}
	
	/**
	 * The parser main method. The method returns true when IDL language syntactic analysis is successful
	 * and false if some error has occurred.
	 * @param scan the next token method defined by scan
	 * @param target the target language
	 * @return true if successful otherwise false
	 */
	public boolean run(Scan scan, String target) throws Exception {
		this.scan = scan;
		// The look-ahead slots, emitted code and current symbols are cleared so that one Parser
		// can run over several sources in turn. The code generator is then recreated for the
		// target.
		reset();
		cgen = new CodeGenerator(target);
		try {
			IDL();
			// After the grammar is fully reduced, the scanner must report token type 0 (end of
			// input). Any leftover token is reported as an error.
			Token t = follow();
			if (t.type != Token.EMPTY)
				error("unexpected end of file");
			return true;
			
		} catch (Exception e) {
			String errormsg = e.getMessage();
			line = scan.getLine();
			if (org.sr.idlc.compiler.Compiler.logging)
				e.printStackTrace();
			// A missing or empty message, such as from a runtime exception, is still reported so
			// the user sees a location.
			if (errormsg == null || errormsg.length() == 0)
				System.out.println(scan.getSourceName()+"("+scan.getLineNumber()+"): Unreported exception\n\t\t"+line+"\n\n1 error");
			else
				System.out.println(scan.getSourceName()+"("+scan.getLineNumber()+"): "+errormsg+"\n\t\t"+line+"\n\n1 error");
			return false;
		}
	}
	
	public void reset() {
		code = new Sentence();
		tok = new Token();
		tok2 = new Token();
		followTokens = 0;
		line = new StringBuffer();
		interfaceSymbol = null;
		methodSymbol = null;
	}

	/** &lt;idl&gt; ::= &lt;packagedef&gt; &lt;importdef&gt; interface &lt;name&gt; &lt;body&gt;*/
	public void IDL() throws Exception {
		// The output is opened before anything is parsed, because the package, import and class
		// steps all write into the open generator.
		cgen.open(scan.getSourceClassName());
		PackageDefinition();
		ImportDeclarations();
		
		Token t = follow();
		// Only peeks at the keyword. InterfaceDeclaration checks it again and consumes it itself.
		if (t.checkKeyword(Token.INTERFACE))
			InterfaceDeclaration();
		else
			error("<keyword> 'interface' expected");
	}

	/** &lt;packagedef&gt; ::= package &lt;packagebody&gt; | e */
	private void PackageDefinition() throws Exception {
		Token t = follow();
		if (t.checkKeyword(Token.PACKAGE)) {
			shiftTokens();
			PackageBody();
		}
	}

	/** &lt;packagebody&gt; ::= &lt;packagenodes&gt; ';' */
	private void PackageBody() throws Exception {
		Vector<String> packagepath = new Vector<>();
		PackageNodes(packagepath);
		parseOperator(Token.SEMICOLON);
		cgen.setPackage(packagepath);
	}

	/** &lt;packagenodes&gt; ::= &lt;packagenode&gt; | &lt;packagenode&gt; '.' &lt;packagenodes&gt; */
	private void PackageNodes(Vector<String> path) throws Exception {
		PackageNode(path);
		Token t = follow();
		if (t.checkOperator(Token.DOT)) {
			shiftTokens();
			PackageNodes(path);
		}
	}

	/** &lt;packagenode&gt; ::= &lt;identifier&gt; */
	private void PackageNode(Vector<String> path) throws Exception {
		Token t = parseIdentifier();
		path.add(t.value);
	}

	/** &lt;importdef&gt; ::= &lt;importdeclaration&gt; | &lt;includedeclaration&gt; | e */
	private void ImportDeclarations() throws Exception {
		Token t = follow();
		if (t.checkKeyword(Token.IMPORT))
			ImportDeclaration();
		else if (t.checkKeyword(Token.INCLUDE))
			IncludeDeclaration();
		else
			return;
		// Import and include declarations may be mixed in any order and any number. The recursion
		// stops at the first token that is neither.
		t = follow();
		if (t.checkKeyword(Token.IMPORT) || t.checkKeyword(Token.INCLUDE))
			ImportDeclarations();
	}
	
	/** &lt;import&gt; ::= import &lt;filepath&gt; ';' */
	private void ImportDeclaration() throws Exception {
		shiftTokens();
		Token t = parseStringLiteral();
		String path = t.value;
		String name = Source.getPathClassName(path);
		// Each imported or included file is registered as a class named after its path, so that
		// later type references and implements clauses can resolve it through findClass.
		ClassSym classsym = symtree.addClass(name, true);
		classsym.setFilePath(path);

		t = follow();
		if (!t.checkOperator(Token.SEMICOLON))
			error("';' expected");
		
		shiftTokens();
		cgen.importClass(classsym, path);
		// Returns the symbol tree to the parent scope after addClass, so the next declaration is
		// not nested inside the imported class.
		symtree.setParent();
	}

	/** &lt;include&gt; ::= include &lt;filepath&gt; ';' */
	private void IncludeDeclaration() throws Exception {
		shiftTokens();
		Token t = parseStringLiteral();
		String path = t.value;
		String name = Source.getPathClassName(path);
		ClassSym classsym = symtree.addClass(name, true);
		classsym.setFilePath(path);
		
		t = follow();
		if (!t.checkOperator(Token.SEMICOLON))
			error("';' expected");
		
		shiftTokens();
		cgen.includeClass(path);
		symtree.setParent();
	}

	/** &lt;interfacedef&gt; ::= interface &lt;className&gt; [&lt;interfaceBody&gt;] (&lt;classBody&gt; | ';') */
	private void InterfaceDeclaration() throws Exception {
		Token t = follow();
		if (!t.checkKeyword(Token.INTERFACE))
			error("<keyword> 'interface' expected");
		shiftTokens();
		String name = ClassName();
		// Must run before the member declarations, because ClassFieldDeclaration compares member
		// names against this symbol's name to detect constructors.
		interfaceSymbol = symtree.addClass(name, true);
		
		t = follow();
		if (t.checkKeyword(Token.IMPLEMENTS))
			InterfaceImplementsBody(interfaceSymbol);
		// Ancestors are attached first, so the generated class can see the implemented interface.
		cgen.createClass(interfaceSymbol);

		t = follow();
		if (t.checkOperator(Token.BRACELEFT))
			ClassBody();
		else if (t.checkOperator(Token.SEMICOLON))
			shiftTokens();
		else
			error("';' expected");
		
		cgen.finish();
	}
	
	/** &lt;interfaceBody&gt; ::= implements &lt;className&gt; */
	private void InterfaceImplementsBody(ClassSym isym) throws Exception {
		shiftTokens();
		String name = ClassName();
		Symbol type = symtree.findClass(name);
		if (type == null)
			error("unable to implement non-defined class '"+name+"'");
		// This cast assumes findClass only yields ClassSym instances. The null case has already
		// thrown through error().
		ClassSym ancestor = (ClassSym) type;
		isym.addAncestor(ancestor);
		cgen.includeClass(ancestor.getFilePath());
	}
	
	/** &lt;className&gt; ::= &lt;identifier&gt; */
	private String ClassName() throws Exception {
		return parseIdentifier().value;
	}

	/** &lt;classBody&gt; ::= '{' &lt;declarations&gt; '}' | '{' '}' */
	private void ClassBody() throws Exception {
		shiftTokens();
		Token t = follow();
		// An empty body '{' '}' skips declarations. Either way, the final shift consumes '}'
		// without checking it, because the loop only stops on that token.
		if (!t.checkOperator(Token.BRACERIGHT))
			ClassFieldDeclarations();
		shiftTokens();
	}

	/** &lt;declarations&gt; ::= &lt;classDeclaration&gt; | &lt;classDeclaration&gt; &lt;declarations&gt; */
	private void ClassFieldDeclarations() throws Exception {
		ClassFieldDeclaration();
		Token t = follow();
		// Declarations repeat until '}'. Reaching end of input without '}' continues recursing,
		// and the error comes from the nested rules.
		if (!t.checkOperator(Token.BRACERIGHT))
			ClassFieldDeclarations();
	}

	/** &lt;classDeclaration&gt; ::= &lt;classConstructor&gt; | &lt;fieldbody&gt;*/
	private void ClassFieldDeclaration() throws Exception {/*(examined using 2 token look-ahead)*/
		Token t = follow();
		// This is the only place that uses two tokens of look-ahead. A member whose first token
		// equals the interface name and is followed by '(' is parsed as a constructor. Anything
		// else, including a method returning the interface type, goes to the field/method path.
		if (interfaceSymbol.getName().compareTo(t.value) == 0 && follow(2).checkOperator(Token.PARLEFT))
			ClassConstructorBody();
		else
			ClassFieldBody();
	}

	/** &lt;fieldbody&gt; ::= &lt;modifiers&gt; &lt;type&gt; &lt;brackets&gt; &lt;methodbody&gt; ';' */
	private void ClassFieldBody() throws Exception {
		ModifiersSym modifiers = new ModifiersSym();
		ModifiersOpt(modifiers);
		Symbol type = Type();
		// Stored in a field rather than passed on, so ClassMethodBody can read it when building
		// the method symbol.
		array = BracketsOpt();
		
		ClassMethodBody(modifiers, type);
		parseOperator(Token.SEMICOLON);
	}

	/** &lt;methodbody&gt; ::= &lt;method&gt; &lt;methodrest&gt; */
	private void ClassMethodBody(ModifiersSym modifiers, Symbol type) throws Exception {
		// A marker token is appended to the code sentence before each method name, so each
		// method's entry can be told apart in the output.
		code.add(new Token(Token.CODEDEF));
		
		String name = ClassMethod();
		methodSymbol = new MethodSym(name, (TypedSym) type, array);
		methodSymbol.setModifiers(modifiers);
		interfaceSymbol.addMethod(methodSymbol);
		// Parameter handling in MethodRest writes into the method opened here, so opening must
		// come before MethodRest and closing after it.
		cgen.openMethod(methodSymbol);
		// The method becomes the current scope so its parameters are added beneath it. setParent
		// afterwards leaves that scope.
		symtree.addSymbolNode(methodSymbol);

		MethodRest();
		symtree.setParent();
		cgen.closeMethod();
	}
	
	/** &lt;classConstructor&gt; ::= &lt;method&gt; &lt;methodrest&gt; ';' */
	private void ClassConstructorBody() throws Exception {
		String name = ClassMethod();
		// Constructors are kept in the symbol table but never opened in the code generator.
		// Parameter code generation checks isConstructor for the same reason.
		methodSymbol = new ConstructorSym(name);
		interfaceSymbol.addMethod(methodSymbol);
		symtree.addSymbolNode(methodSymbol);

		MethodRest();
		symtree.setParent();
		parseOperator(Token.SEMICOLON);
	}

	/** &lt;method&gt; ::= &lt;identifier&gt; */
	private String ClassMethod() throws Exception {
		Token t = follow();
		// Cloned before the identifier is consumed, so the code sentence keeps its own copy of the
		// token.
		code.add(t.clone());
		return parseIdentifier().value;
	}
	
	/** &lt;modifiers&gt; ::= &lt;modifier&gt; &lt;modifiers&gt; | e */
	private Symbol ModifiersOpt(ModifiersSym modifs) throws Exception {
		Modifier(modifs);
		return modifs;
	}

	/** &lt;modifier&gt; ::= &lt;modifier keyword&gt; &lt;modifier&gt; | e */
	private void Modifier(ModifiersSym modifs) throws Exception {
		Token t = follow();
		switch (t.type) {
		// The modifier keywords may appear in any order and repeat. A repeated modifier sets the
		// same flag again. Each recognized keyword is consumed before the next is examined.
		case Token.CONST:
			modifs.setConst(true);
			break;
		case Token.NATIVE:
			modifs.setNative(true);
			break;
		case Token.UNSIGNED:
			// This keyword clears the signed flag rather than setting a flag.
			modifs.setSigned(false);
			break;
		case Token.ABSTRACT:
			modifs.setAbstract(true);
			break;

		default:
			return;
		}
		
		shiftTokens();
		Modifier(modifs);
	}
	
	/** &lt;type&gt; ::= &lt;basictype&gt; | &lt;identifier&gt; */
	private Symbol Type() throws Exception {
		Symbol type;
		Token t = follow();
		if (!t.checkIdentifier())
			type = BasicType();
		else {
			type = symtree.findClass(t.value);
			// An unknown class name is only reported when getCurrentSymbol throws. Either way, a
			// null type still fails at the check below, after the identifier has been consumed.
			if (type == null) {
				try {
					symtree.getCurrentSymbol();
				} catch (Exception e) {
					error("class '"+t.value+"' does not exists");
				}
			}
			shiftTokens();
		}
		if (type == null)
			error("class '"+t.value+"' does not exists");
		return type;
	}
	
	/** &lt;basictype&gt; ::= byte | float | int | short | long | double | char | boolean | object | void */
	private Symbol BasicType() throws Exception {
		Token t = follow();
		switch (t.type) {
		case Token.INT:
		case Token.VOID:
		case Token.BYTE:
		case Token.CHAR:
		case Token.LONG:
		case Token.BOOLEAN:
		case Token.STRING:
		case Token.UNICODE:
		case Token.FLOAT:
		case Token.SHORT:
			break;
		default:
			// error() always throws, so the shift and lookup below run only for one of the listed
			// basic-type keywords.
			error("<basic type> expected");
		}
		
		shiftTokens();
		// The basic type is resolved by its keyword text, so the symbol tree must hold an entry
		// for every listed keyword. A missing one returns null here.
		return symtree.findType(t.value);
	}
	
	/** &lt;brackets&gt; ::= '[' ']' | e */
	private boolean BracketsOpt() throws Exception {
		boolean array = false;
		Token t = follow();
		if (t.checkOperator(Token.BRACKETLEFT)) {
			shiftTokens();
			// Only the empty pair '[' ']' is accepted. A size inside the brackets fails here.
			parseOperator(Token.BRACKETRIGHT);
			array = true;
		}
		return array;
	}

	/** &lt;methodrest&gt; ::= '(' &lt;paramdefs&gt; ')' | '(' ')' */
	private void MethodRest() throws Exception {
		parseOperator(Token.PARLEFT);
		Token t = follow();
		// An empty parameter list consumes ')' directly. Otherwise the list must be closed by ')'.
		if (!t.checkOperator(Token.PARRIGHT)) {
			ParameterDefinitions();
			parseOperator(Token.PARRIGHT);
		} else {
			shiftTokens();
		}
	}

	/** &lt;paramdefs&gt; ::= &lt;paramdef&gt; &lt;paramdefr&gt; */
	private void ParameterDefinitions() throws Exception {
		ParameterDefinition();
		Token t = follow();
		if (t.checkOperator(Token.COMMA)) {
			// Tells the generator a separator follows, so parameters are emitted one at a time.
			// Constructors skip code generation altogether.
			if (!methodSymbol.isConstructor())
				cgen.nextMethodParameter();
			shiftTokens();
			ParameterDefinitions();
		}
	}
		
	/** &lt;paramdef&gt; ::= &lt;ptype&gt; &lt;pname&gt; */
	private void ParameterDefinition() throws Exception {
		ModifiersSym modifiers = new ModifiersSym();
		ModifiersOpt(modifiers);
		Symbol type = Type();

		ParameterBody(modifiers, type);
	}

	/** &lt;parambody&gt; ::= &lt;brackets&gt; &lt;parametername&gt; &lt;paramdeclrest&gt; */
	private void ParameterBody(ModifiersSym modifiers, Symbol type) throws Exception {
		boolean array = BracketsOpt();
		String name = ParameterName();
		ParameterSym parameter = new ParameterSym(name, (TypedSym) type, array);
		parameter.setModifiers(modifiers);
		methodSymbol.addParameter(parameter);
		if (!methodSymbol.isConstructor())
			cgen.addMethodParameter(parameter);
		// Added to the current scope, which is the method node pushed in ClassMethodBody or
		// ClassConstructorBody.
		symtree.addSymbol(parameter);

		Token t = follow();
		if (t.type == Token.EQUAL)
			ParameterBodyRest();
	}
	
	/** &lt;paramdeclrest&gt; ::= '=' &lt;value&gt; | e */
	private void ParameterBodyRest() throws Exception {
		shiftTokens();
		// The default value is a single token taken as written, but for the "0x" of a hex value,
		// which the scanner drops. Its type is not checked, and an expression longer than one
		// token is not accepted here.
		Token t = follow();
		if (t.type == Token.HEXNUMERICAL)
			t.value = t.value.startsWith("-") ? "-0x" + t.value.substring(1) : "0x" + t.value;
		if (!methodSymbol.isConstructor())
			cgen.addMethodParameterInitialization(t.value);
		shiftTokens();
	}
	
	/** &lt;parametername&gt; ::= &lt;identifier&gt; */
	private String ParameterName() throws Exception {
		return parseIdentifier().value;
	}
	
	/**
	 * Parse token for the identifier value. Returns the next token 
	 * pointed by 'follow' method if it is an identifier, or else the parser will fail and throw an exception.
	 * @return identifier word token
	 * @throws Exception on parsing failure
	 */
	public Token parseIdentifier() throws Exception {
		Token t = follow();
		if (t.type != Token.IDENTIFIER)
			error("<identifier> expected");
		shiftTokens();
		return t;
	}

	/**
	 * Parse token for the string literal. Returns the next token 
	 * pointed by 'follow' method if it is an string literal, or else the parser will fail and throw an exception.
	 * @return string literal token
	 * @throws Exception on parsing failure
	 */
	public Token parseStringLiteral() throws Exception {
		Token t = follow();
		if (t.type != Token.STRINGLITERAL)
			error("<string literal> expected");
		shiftTokens();
		return t;
	}
	
	/**
	 * Parse token for the operator represented as integer constant from 
	 * the <tt>Token</tt> class. Returns the next token 
	 * pointed by 'follow' method if it is an operator, or else the parser will fail and throw an exception.
	 * @param op the operator id from the <tt>Token</tt> 
	 * @return operator id token
	 * @throws Exception on parsing failure
	 */
	public Token parseOperator(int op) throws Exception {
		Token t = follow();
		if (!t.checkOperator(op))
			error("'"+scan.findOperator(op)+"' expected");
		shiftTokens();
		return t;
	}
	
	/**
	 * Parse token for the keyword represented as integer constant from 
	 * the <tt>Token</tt> class. Returns the next token 
	 * pointed by 'follow' method if it is a keyword, or else the parser will fail and throw an exception.
	 * @param kw a keyword id from the <tt>Token</tt> 
	 * @return keyword id token
	 * @throws Exception on parsing failure
	 */
	public Token parseKeyword(int kw) throws Exception {
		Token t = follow();
		if (!t.checkKeyword(kw))
			error("'"+scan.findKeyword(kw)+"' expected");
		shiftTokens();
		return t;
	}
	
	/**
	 * The grammar auxiliary method that reads the next token and returns it. This method does not 
	 * shift the token read, so the next token will be re-read on the next read. 
	 * @return the next token
	 */
	public Token follow() {
		return follow(1);
	}

	/**
	 * The grammar auxiliary method that reads the next token at the given look-ahead and returns it. 
	 * This method does not shift the token read, so the next token will be re-read on the next read. 
	 * @param i defines the index of shift look-ahead (1 or 2)
	 * @return the next token at the given shift, or null for any other index
	 */
	public Token follow(int i) {
		// Look-ahead is kept in at most two slots, and followTokens counts how many hold
		// unconsumed tokens. Repeated calls return the same token until shiftTokens() consumes it,
		// so a token is never read from the scanner twice.
		if (i == 1) {
			if (followTokens < 1) {
				tok = scan.nextToken();
				followTokens++;
			}
			return tok;
		} 
		else if (i == 2) {
			// Fills the first slot before the second, so tok2 always holds the token after tok and
			// never jumps ahead of it.
			follow(1);
			if (followTokens < 2) {
				tok2 = scan.nextToken();
				followTokens ++;
			}
			return tok2;
		}
		// Only depths 1 and 2 are supported. A caller asking for more gets null and must not
		// dereference it.
		return null;
	}
	
	/** 
	 * This method shifts the read next token when followed. 
	 * It shifts only the next token read by the next call of the 'follow' method
	 */
	public void shiftTokens() {
		// Consumes only the token most recently returned by follow(). With two tokens buffered,
		// the second moves into the first slot. With one buffered, the count drops to zero, so the
		// next follow() reads from the scanner. Calling this with nothing buffered makes
		// followTokens negative, and a later follow(1) then returns a stale tok without reading.
		if (followTokens == 2)
			tok = tok2;
		followTokens--;
	}

	/** 
	 * Aborts parsing by throwing an exception carrying the given error message.
	 * @param errormsg the error message reported 
	 */
	public void error(String errormsg) throws Exception {
		throw new Exception(errormsg);
	}
	
	public Sentence getCode() {
		return code;
	}
	
	public void initialize() {
		// Shares the compiler-wide symbol table, so the imports and classes registered here are
		// visible to other compiler stages.
		symtree = org.sr.idlc.compiler.Compiler.symtree;
		
		/**********************************************************************
		 ***   Finite automata parser shift table initialization           	***
		 **********************************************************************/
		shtab = new ShiftTable();
		shtab.initialize();

		/**********************************************************************
		 ***   Parser syntactic rule definition initialization           	***
		 **********************************************************************/
		
		// each reduction rule is paired with its syntax-directed rule
		rules = new TreeMap<>(new TokensComparator());
		
		// Each single operand token reduces to the nonterminal 91, and its syntax-directed form is
		// the same token unchanged.
		Tokens toks = new Tokens();
		toks.add(new Token(1));
		Rule rule = new Rule(new Token(91), toks);
		rules.put(toks, rule);
		toks = new Tokens();
		toks.add(new Token(1));
		rule.addSDRule(new Rule(new Token(91), toks));
		
		toks = new Tokens();
		toks.add(new Token(2));
		rule = new Rule(new Token(91), toks);
		rules.put(toks, rule);
		toks = new Tokens();
		toks.add(new Token(2));
		rule.addSDRule(new Rule(new Token(91), toks));

		toks = new Tokens();
		toks.add(new Token(3));
		rule = new Rule(new Token(91), toks);
		rules.put(toks, rule);
		toks = new Tokens();
		toks.add(new Token(3));
		rule.addSDRule(new Rule(new Token(91), toks));

		toks = new Tokens();
		toks.add(new Token(5));
		rule = new Rule(new Token(91), toks);
		rules.put(toks, rule);
		toks = new Tokens();
		toks.add(new Token(5));
		rule.addSDRule(new Rule(new Token(91), toks));

		toks = new Tokens();
		toks.add(new Token(4));
		rule = new Rule(new Token(91), toks);
		rules.put(toks, rule);
		toks = new Tokens();
		toks.add(new Token(4));
		rule.addSDRule(new Rule(new Token(91), toks));

		toks = new Tokens();
		toks.add(new Token(57));
		rule = new Rule(new Token(91), toks);
		rules.put(toks, rule);
		toks = new Tokens();
		toks.add(new Token(57));
		rule.addSDRule(new Rule(new Token(91), toks));
		
		// a '[' => a
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(18));
		rule = new Rule(new Token(91), toks);
		rules.put(toks, rule);
		toks = new Tokens();
		toks.add(new Token(18));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		
		toks = new Tokens();
		toks.add(new Token(29));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(29));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));

		toks = new Tokens();
		toks.add(new Token(69));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(69));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(70));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(70));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(71));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(71));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(72));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(72));
		rule.addSDRule(new Rule(new Token(91), toks));
		
		// a op b => op a b
		toks = new Tokens();
		// Binary rules rewrite infix a op b into prefix op a b. For example, the sequence 91 14 91
		// becomes 14 91 91.
		toks.add(new Token(91));
		toks.add(new Token(14));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(14));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(15));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(15));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(10));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(10));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(13));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(13));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(9));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(9));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(23));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(23));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(24));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(24));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(16));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(16));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(17));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(17));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(25));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(25));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(26));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(26));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(27));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(27));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(28));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(28));
		toks.add(new Token(91));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		
		// prefix and postfix unary operators
		toks = new Tokens();
		toks.add(new Token(32));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(32));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(32));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		// The postfix form is rewritten to a prefix sequence starting with token 117, which keeps
		// it distinct from the prefix operator 32 with the same operand.
		toks = new Tokens();
		toks.add(new Token(117));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(33));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(33));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(91));
		toks.add(new Token(33));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		// Unlike 32, the postfix form of 33 is rewritten to the same sequence as its prefix form,
		// so both produce identical output.
		toks = new Tokens();
		toks.add(new Token(33));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(89));
		toks.add(new Token(91));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		toks = new Tokens();
		toks.add(new Token(89));
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		
		// (a) => a
		toks = new Tokens();
		toks.add(new Token(11));
		toks.add(new Token(91));
		toks.add(new Token(12));
		rules.put(toks, rule = new Rule(new Token(91), toks));
		// Parentheses only group. The output keeps the inner operand alone, because the prefix
		// order already fixes evaluation order.
		toks = new Tokens();
		toks.add(new Token(91));
		rule.addSDRule(new Rule(new Token(91), toks));
		
	}

}
