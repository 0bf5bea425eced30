/*
 * Builds the syntax-colouring rules for a source editor from an XML scheme file. The constructor
 * only stores the colour manager, and the scanner has no rules until init runs. init looks for the
 * file in the install location, falling back to the working directory. For each ColorScheme whose
 * FileExtensions list contains the given extension (ignoring case), it sets the default token and
 * passes the scheme to processColorScheme. That method turns each ColorGroup into a coloured token
 * plus a pattern, decimal, hex or keyword rule, appends a whitespace rule and installs them, so a
 * later matching scheme replaces an earlier one.
 */
package com.intel.debugger.ui.editors;

import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.windows.DOMHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.NumberRule;
import org.eclipse.jface.text.rules.PatternRule;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WhitespaceRule;
import org.eclipse.jface.text.rules.WordRule;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Scanner extends RuleBasedScanner {

	/**
	 * Supplies the Color objects used by createToken.
	 */
	protected ColorManager m_ColorMgr = null;

	public Scanner(ColorManager colorMgr) {
		m_ColorMgr = colorMgr;
	}

	public void init(String ext) {
		// The file name is appended directly to the install path, so that path is expected to end
		// with a separator.
		String s_file = "color_schemes.xml"; 	//$NON-NLS-1$                                     
		String s_path = Platform.getInstallLocation().getURL().getPath(); 
		File f = new File(s_path + s_file);
		// s_path is also the base for the keyword files named by ColorGroup elements, so both
		// lookups use the same directory.
		if(f != null && !f.exists()) { /* use custom location where to look for default templates */ 
			s_path = "./";
			f = new File(s_path + s_file);
		}

		Element root = null;

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); 
			// do not resolve external entities from the scheme file
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder(); 
			if(f.canRead()) {
				Document doc = builder.parse(f);
				if(doc != null) {
					root = doc.getDocumentElement();
				}
			}
		} 
		catch (Exception e) { e.printStackTrace(); return; }

		// Root stays null when the file cannot be read; then, as after a parse error, no rules or
		// default token are set.
		if(root == null) return;

		NodeList child_nodes = root.getChildNodes();

		for(int i = 0;i < child_nodes.getLength();++i) {
			Node child_node = child_nodes.item(i);
			if(child_node instanceof Element) {
				Element class_elm = (Element)child_node;
				if(class_elm.getNodeName().equals("ColorScheme")) {
					String sDefaultHexRGB = DOMHelper.getStrAttr(class_elm,"DefaultRGB", true);

					String sExtensions = DOMHelper.getStrAttr(class_elm,"FileExtensions", true);
					// The separator allows spaces after each comma, so "c, h,cpp" gives "c", "h"
					// and "cpp".
					String[] exts = sExtensions.split(",\\s*");
					boolean bMatch = false;
					for(int j = 0;j < exts.length;j++) {
						if(exts[j].compareToIgnoreCase(ext) == 0) {
							bMatch = true;
							break;
						}
					}
					// Every matching scheme resets the default token and replaces the rule set, so
					// the last matching scheme in the file takes effect.
					if(bMatch) {
						setDefaultReturnToken(createToken(sDefaultHexRGB, SWT.NORMAL));
						processColorScheme(class_elm, s_path);
					}
				}
			}
		}
	}

	protected void processColorScheme(Element scheme_element, String s_path) {
		if(scheme_element == null) return;

		// Rules are kept in document order, and the scanner tries them in that order, so an
		// earlier ColorGroup wins where two could match.
		LinkedList<IRule> rules = new LinkedList<IRule>();

		NodeList child_nodes = scheme_element.getChildNodes();

		for(int i = 0;i < child_nodes.getLength();++i) {
			Node child_node = child_nodes.item(i);
			if(child_node instanceof Element) {
				Element class_elm = (Element)child_node;
				if(class_elm.getNodeName().equals("ColorGroup")) {
					String sRuleID = DOMHelper.getStrAttr(class_elm,"RuleID", true);  
					String sHexRGB = DOMHelper.getStrAttr(class_elm,"RGB", true);     
					String sStyle = DOMHelper.getStrAttr(class_elm,"Style", false);   
					String sBeginTag = DOMHelper.getStrAttr(class_elm,"BeginTag", false);
					String sEndTag = DOMHelper.getStrAttr(class_elm,"EndTag", false);  
					char escChar = DOMHelper.getCharAttr(class_elm,"EscapeChar", false);
					int startPos = DOMHelper.getIntAttr(class_elm,"StartPosition", false);
					String sFile = DOMHelper.getStrAttr(class_elm,"File", false);
					String sStartValidChs = DOMHelper.getStrAttr(class_elm,"StartValidCharaters", false);
					String sPartValidChs = DOMHelper.getStrAttr(class_elm,"PartValidCharaters", false);
					boolean bMultiLine = DOMHelper.getBoolAttr(class_elm,"MultiLine", false); 
					boolean bExclDef= DOMHelper.getBoolAttr(class_elm,"ExcludeDefault", false); 
					boolean bIgnoreCase = DOMHelper.getBoolAttr(class_elm,"IgnoreCase", false); 

					// A missing or unrecognised Style value stays SWT.NORMAL.
					int fontStyle = SWT.NORMAL;
					if(sStyle != null) {
						if(sStyle.equalsIgnoreCase(_fontStyle.normal.toString())) fontStyle = SWT.NORMAL;
						else if(sStyle.equalsIgnoreCase(_fontStyle.bold.toString())) fontStyle = SWT.BOLD;
						else if(sStyle.equalsIgnoreCase(_fontStyle.italic.toString())) fontStyle = SWT.ITALIC;
					}
					//get default font
					FontData[] fntData = DbgGuiPlugin.getFontOfPref("com.intel.debugger.ui.property.EdtWndFont").getFontData();
					// The editor font's style is OR-ed in, so an italic group shown in a bold
					// preference font becomes bold and italic.
					if(fntData.length > 0) {
						fontStyle |= (fntData[0].getStyle());
					}

					IToken token = createToken(sHexRGB, fontStyle);

					String[] sKeyWords = (String[])null;

					// Keyword files are resolved against the scheme directory; an unreadable file
					// leaves sKeyWords null, and the Keyword rule is then skipped.
					if(sFile != null) {
						String sInputFilePath = s_path + sFile;
						if(new File(sInputFilePath).canRead()) {
							try {
								BufferedReader reader = new BufferedReader(new FileReader(sInputFilePath));
								String line = (String)null;
								ArrayList<String> lst = new ArrayList<String>();
								while((line = reader.readLine()) != null) {
									// Empty lines and lines starting with "//" are left out, so
									// keyword files can carry comment lines.
									if(!line.regionMatches(0, "//", 0, 2) && line.length() > 0) lst.add(line);
								}
								reader.close();
								sKeyWords = lst.toArray(new String[0]);
							} 
							catch (IOException e) { e.printStackTrace(); }
						}
					}

					IRule rule = (IRule)null;

					// A RuleID other than the four names below leaves rule null, so the group adds
					// nothing.
					if(sRuleID.compareTo("Pattern") == 0) { 
						rule = createPatternRule(sBeginTag, sEndTag, startPos, token, escChar, bMultiLine); 
					} else if(sRuleID.compareTo("DecimalNumber") == 0) { 
						rule = createNumberRule(token);                
					} else if(sRuleID.compareTo("HexNumber") == 0) {  
						rule = createXNumberRule(token);               
					} else if(sRuleID.compareTo("Keyword") == 0) {             
						rule = createXKeywordRule(sKeyWords, sStartValidChs, sPartValidChs, bExclDef, startPos, bIgnoreCase, token);
					} 
					if(rule != null) rules.add(rule);
				}
			}
		}
		// Added last, so whitespace is consumed only after every configured rule has failed at
		// that position.
		rules.add(new WhitespaceRule(new WhitespaceDetector()));                      
		setRules(rules.toArray(new IRule[0]));                                                
	}

	/**
	 * Parses "R, G, B" as three decimal integers, for example "255, 0, 128" gives RGB(255,0,128);
	 * any other number of parts gives black.
	 */
	protected IToken createToken(String sRGB, int style) {
		RGB rgb = null;
		String[] s_rgb = sRGB.split(",\\s*");
		if(s_rgb.length == 3)
			rgb = new RGB(new Integer(s_rgb[0]), new Integer(s_rgb[1]), new Integer(s_rgb[2]));
		else
			rgb = new RGB(0, 0, 0);

		return new Token(new TextAttribute(m_ColorMgr.getColor(rgb), null, style));
	}

	/**
	 * End of input (-1) is not a letter or digit, so it counts as a delimiter and a number can end
	 * the document.
	 */
	protected static boolean isDelimiter(int c) {
		return !Character.isLetterOrDigit(c) && (c != '_');
	}

	protected IRule createPatternRule(String sBeginTag, String sEndTag, int startPos, IToken token, char escChar, boolean bMultiLine ) {
		PatternRule rule = new CommonPatternRule(sBeginTag, sEndTag, startPos, token, escChar, bMultiLine);
		return (IRule)rule;
	}

	protected IRule createNumberRule(IToken token) {
		NumberRule rule = new DNumberRule(token);
		return (IRule)rule;
	}

	protected IRule createXNumberRule(IToken token) {
		NumberRule rule = new XNumberRule(token);
		return (IRule)rule;
	}

	protected IRule createXKeywordRule(String[] sKeyWords, String sStartValidChs, String sPartValidChs, boolean bExclDef, int startPos, boolean bIgnoreCase, IToken token) {
		if(sKeyWords == null) return (IRule)null;

		KeywordDetector detector = new KeywordDetector(sStartValidChs, sPartValidChs, bExclDef);
		WordRule wordRule = new XWordRule(detector, bExclDef, bIgnoreCase);               

		for(int i = 0;i < sKeyWords.length;i++) {
			wordRule.addWord(sKeyWords[i], token);
		}

		wordRule.setColumnConstraint(startPos);                

		return (IRule)wordRule;
	}     

	private enum _fontStyle { normal, bold, italic };

	/**
	 * Passing !bMultiLine as breaksOnEOL ends a single-line match at the line end, and breaksOnEOF
	 * ends any match at the end of the document.
	 */
	class CommonPatternRule extends PatternRule {
		public CommonPatternRule(String sBeginTag, String sEndTag, int startPos, IToken token, char escChar, boolean bMultiLine ) {
			super(sBeginTag, sEndTag, token, escChar, !bMultiLine, true);
			// A space as escape character means "none"; any other escape character also lets an
			// escaped line end continue the match.
			fEscapeContinuesLine = escChar != NO_ESC_CHARACTER;
			setColumnConstraint(startPos);
		} 

		/**
		 * Sentinel compared against escChar to tell whether a real escape character was given.
		 */
		public static final char NO_ESC_CHARACTER = ' ';
	}

	class DNumberRule extends NumberRule {		
		public DNumberRule(IToken token) {
			super(token);
		} 

		/**
		 * Matches a run of decimal digits only with a delimiter on both sides, so neither "x12"
		 * nor "12ab" is coloured. The previous character is peeked only past column 0; otherwise
		 * it is taken as a space.
		 */
		public IToken evaluate(ICharacterScanner scanner) {
			int c = ' ';
			if(scanner.getColumn() > 0) {
				scanner.unread();
				c = scanner.read();
			}
			// The unread/read pair leaves the position unchanged, so returning here needs no
			// rewind.
			if(!isDelimiter(c)) return Token.UNDEFINED; //don't forget check start delimiter

			c = scanner.read();
			if(Character.isDigit(c)) {
				// With fColumn -1 any column is allowed; otherwise the first digit, already read,
				// must sit at that column.
				if((fColumn == -1) || (fColumn == scanner.getColumn() - 1)) {
					// n counts characters read after the first digit, including the one that ended
					// the run.
					int n = 0;
					do {
						c = scanner.read();
						n++;
					} while(Character.isDigit(c));

					if (isDelimiter(c)) { 
						scanner.unread();
						return fToken;
					}
					// Rewinds everything after the first digit; the unread below gives back the
					// digit itself. For "12a", n is 2, so three unreads return to '1'.
					for(; n > 0; n--) scanner.unread();
				}
			}
			scanner.unread();
			return Token.UNDEFINED;
		}
	}

	class XNumberRule extends NumberRule {
		public XNumberRule(IToken token) {
			super(token);
		} 

		/**
		 * Accepts 0-9 and A-F in either case.
		 */
		protected boolean isHexDigit(int ch) {
			ch = Character.toUpperCase(ch);
			if(Character.isDigit(ch)) return true;
			if((ch < 'A') || (ch > 'F')) return false;
			return true;
		}
		
		/**
		 * Matches only a "0x" or "0X" prefix followed by hex digits and then a delimiter, and
		 * requires a delimiter before the leading zero.
		 */
		public IToken evaluate(ICharacterScanner scanner) {
			int c = ' ';
			if(scanner.getColumn() > 0) {
				scanner.unread();
				c = scanner.read();
			}
			if(!isDelimiter(c)) return Token.UNDEFINED; //don't forget check start delimiter
			c = scanner.read();
			if(c == '0') {  
				c = scanner.read();  
				if(Character.toUpperCase(c) != 'X') {
					// give back both characters read for the prefix
					scanner.unread();
					scanner.unread();
					return Token.UNDEFINED;
				}
				int n = 0;
				do {
					c = scanner.read();                
					n++;
				} while (isHexDigit(c));
				if(isDelimiter(c)) {
					scanner.unread();
					return fToken;
				}
				// This loop unreads n+1 characters and the line below one more: the n read after
				// the prefix, plus 'x' and '0'. For "0x1g", n is 2, so four unreads.
				for(; n >= 0; n--) scanner.unread();
			} 
			scanner.unread();
			return Token.UNDEFINED;
		}       
	} 

	/**
	 * With ExcludeDefault set, only the listed characters count; with no lists as well, nothing
	 * can start a word and the rule never matches.
	 */
	class KeywordDetector implements IWordDetector {
		String m_sStartValidChs;
		String m_sPartValidChs;
		boolean m_bExlcudeDefault;

		public KeywordDetector(String sStartValidChs, String sPartValidChs, boolean bExclDef ) {
			m_sStartValidChs = sStartValidChs;
			m_sPartValidChs = sPartValidChs;
			m_bExlcudeDefault = bExclDef;
		}

		public boolean isWordStart(char c) {
			if(m_sStartValidChs != null) {
				String s = new String();
				s += c;
				if(m_sStartValidChs.contains(s)) return true;
			}

			if(!m_bExlcudeDefault && (Character.isLetter(c) || c == '_')) return true;            

			return false;
		}

		public boolean isWordPart(char c) {
			if(m_sPartValidChs != null) {
				String s = new String();
				s += c;
				if(m_sPartValidChs.contains(s)) return true;
			}

			if(!m_bExlcudeDefault && (Character.isLetterOrDigit(c) || c == '_')) return true;            
			return false;
		}
	}

	class XWordRule extends WordRule {
		private boolean m_bExlcudeDefault;
		public XWordRule(IWordDetector detector, boolean bExlcudeDefault, boolean bIgnoreCase ) {
			// Undefined default token: a word that is not in the keyword list returns UNDEFINED,
			// so the following rules still get a chance at that text.
			super(detector, Token.UNDEFINED, bIgnoreCase);                
			m_bExlcudeDefault = bExlcudeDefault;
		}

		public IToken evaluate(ICharacterScanner scanner) {
			int c = ' ';
			if(scanner.getColumn() > 0) {
				scanner.unread();
				c = scanner.read();  
			}

			// The check for a delimiter before the word applies only while default characters are
			// used; with ExcludeDefault a keyword may follow any character.
			if(!m_bExlcudeDefault && !isDelimiter(c)) return Token.UNDEFINED;
			return super.evaluate(scanner);
		}
	}
}
