package com.intel.debugger.ui.windows;

import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSParser;
import org.w3c.dom.ls.LSSerializer;

/**
 * Provides common operations for working with the Document Object Models
 * that are used throughout the debugger user interface to represent
 * the states of its windows.
 * It also centralizes some code so that common UI elements are configured 
 * consistently throughout the debugger.
 */
public class DOMHelper
{
	/**
	 * All four members are set only by the constructor, which throws if any of them is still null,
	 * so the operations below never see a null member.
	 */
	private DOMImplementationLS m_domImpl = null;
	private DocumentBuilder m_domDocBuilder = null;
	private LSParser m_domDocParser = null;
	private LSSerializer m_domDocWriter = null;
	
	public DOMHelper()
	{
		// The system property set below applies to the whole JVM, so every later
		// DOMImplementationRegistry lookup in the process uses the same source list.
		try
		{
			// Select the Xerces implementation source for the DOM registry lookup
			System.setProperty("org.w3c.dom.DOMImplementationSourceList", "org.apache.xerces.dom.DOMXSImplementationSourceImpl");
			
			// Get the "LS" (loading & saving) DOM Implementation 
			DOMImplementationRegistry domRegistry = DOMImplementationRegistry.newInstance( );
			// If no implementation matches "LS", this is null and the next call throws. That
			// exception is caught below and ends in the Error after the block.
			m_domImpl = ( DOMImplementationLS )domRegistry.getDOMImplementation( "LS" );
			
			// Make the parser & serializer
			m_domDocParser = m_domImpl.createLSParser( DOMImplementationLS.MODE_SYNCHRONOUS, null );
			m_domDocWriter = m_domImpl.createLSSerializer( );
			// Blank documents come from this separate JAXP builder, not from the LS
			// implementation; newDocument relies on it.
			m_domDocBuilder = DocumentBuilderFactory.newInstance( ).newDocumentBuilder( );
		} catch ( Exception e )
		{
			e.printStackTrace( );
		}

		// This is also reached after a caught exception, because the catch block only prints and
		// does not rethrow.
		if( m_domImpl == null || m_domDocParser == null || m_domDocWriter == null || m_domDocBuilder == null )
			throw new Error( Messages.Errors_51 );
	}
	
	//-------------------------------------------------------------------------
	//------------------------------ Operations -------------------------------
	
	/**
	 * Returns a reference to the DOM Implementation if external tampering
	 * is necessary to get additonal functionality, like creating a Document.
	 * The caller should NOT create a parser or a serializer using this
	 * object; use this DOMHelper object's parseXmlString and serializeToXmlString functions. 
	 * @return the DOM implementation employed
	 */
	public DOMImplementationLS getDomImpl( )
	{
		return m_domImpl;
	}
	
	/**
	 * Returns an empty/blank DOM Document.
	 * @return the new Document
	 */
	public Document newDocument( )
	{
		return m_domDocBuilder.newDocument( );
	}
	
	/**
	 * Parses a Document Object Model from the specified string.
	 * @param xmlString String with the content of the XML document
	 * @return A DOM representation of the XML input string
	 */
	public Document parseXmlString( String xmlString )
	{
		LSInput src = m_domImpl.createLSInput( );
		src.setStringData( xmlString );
		// The parser was created in MODE_SYNCHRONOUS, so the Document returned here is complete;
		// each call gets a fresh LSInput but shares the one parser.
		return m_domDocParser.parse( src );
	}
	
	/**
	 * Parses a Document Object Model from the specified URI;
	 * @param xmlLoc URI that specifies the XML document
	 * @return A DOM representation of the XML document
	 */
	public Document parseXmlFile( String xmlLoc )
	{
		// The LS parser reads the location as a URI, not as a plain file path.
		return m_domDocParser.parseURI( xmlLoc );
	}
	
	/**
	 * Serializes the DOM into a string of XML in linear format.
	 * @param doc DOM that should be serialized.
	 * @return String of XML that contains the document
	 */
	public String serializeToXmlString( Document doc )
	{
		return m_domDocWriter.writeToString( doc );
	}

	/**
	 * Serializes the DOM into an XML document at the specified URI,
	 * which will be available for loading.
	 * @param doc DOM that should be serialized.
	 * @param xmlLoc URI that specifies the output location.
	 */
	public void serializeToXmlFile( Document doc, String xmlLoc )
	{
		m_domDocWriter.writeToURI( doc, xmlLoc );
	}
	
	
	//-------------------------------------------------------------------------
	//------------------------- XML DOM Manipulation --------------------------
	//-------------------------------------------------------------------------
	// These functions are intended for manipulation of the debugger's own XML
	// arrangements that service it to maintain their state. 
	//-------------------------------------------------------------------------
	
	/**
	 * Returns {@code true} if the XML node has the specified
	 * attribute.
	 * @param node XM node in which to look for the attribute
	 * @param attrib String name of the attribute
	 * @return {@code true} if it has the attribute
	 */
	public static boolean hasAttr( Node node, String attrib )
	{
		// Non-element nodes such as text or the document never have attributes, so they give false
		// instead of failing a cast.
		boolean hasAttr = false;
		if( node instanceof Element )
		{
			Element elem = ( Element ) node;
			if( elem.hasAttribute( attrib ) )
				hasAttr = true;
		}
		
		return hasAttr;
	}
	
	/**
	 * Takes a string name of an attribute which should be stored
	 * as an XML Attribute on an XML element node and returns
	 * its string value (if it exists). If the node does not have the
	 * corresponding attribute, then the answer depends upon
	 * the value of the {@code isReq}. If the attribute is
	 * required, an Error is thrown. If it is not required, 
	 * the method will return {@code null}.
	 * @param node XML node that is supposedly the owner of the attribute
	 * which is to be read
	 * @param attribName String name of the attribute which is supposed to be stored
	 * @param isReq {@code true} if the attribute must be there; {@code false} otherwise
	 * @return String storing the attribute if present or a {@code null}
	 * @throws Error a required attribute is missing
	 */
	public static String getStrAttr( Node node, String attribName, boolean isReq )
	{
		// A non-element node counts as lacking every attribute. An attribute that is present but
		// empty is returned as it is, not treated as missing.
		if( node instanceof Element )
		{
			Element elem = ( Element ) node;
			if( elem.hasAttribute( attribName ) )
				return elem.getAttribute( attribName );
		}
		
		// With isReq false a missing attribute gives null, which the typed getters below turn into
		// their own defaults.
		if( isReq ) 
			throw new Error( String.format( Messages.Errors_52, attribName, node.getNodeName() ) );
		return null;
	}
	
	/**
	 * Reads an attribute as a decimal int, so "42" gives 42. A missing or empty optional attribute
	 * gives -1, the same as a stored "-1". A non-numeric value throws NumberFormatException.
	 */
	public static int getIntAttr( Node node, String attribName, boolean isReq )
	{
		String str = null;
		// The catch only rethrows, so a required attribute that is missing still reaches the
		// caller as the Error from getStrAttr.
		try
		{ str = getStrAttr( node, attribName, isReq ); }
		catch( Error e ) { throw e; }
		
		if( str != null && str.length() > 0 )
			return Integer.parseInt( str );

		return -1;
	}

	/**
	 * Reads a one-character attribute. A missing, empty or longer value, such as "ab", gives char
	 * 0 instead of an error.
	 */
	public static char getCharAttr( Node node, String attribName, boolean isReq )
	{
		String str = null;
		try
		{ str = getStrAttr( node, attribName, isReq ); }
		catch( Error e ) { throw e; }
		
		if( str != null && str.length() == 1 )
			return str.toCharArray()[ 0 ];

		return 0;
	}

	/**
	 * Accepts true/yes/1 and false/no/0 in any letter case, and any other text throws an Error. A
	 * missing optional attribute reads as false.
	 */
	public static boolean getBoolAttr( Node node, String attribName, boolean isReq )
	{
		String str = null;
		try
		{ str = getStrAttr( node, attribName, isReq ); }
		catch( Error e ) { throw e; }
		
		if( str != null )
		{
			if( str.equalsIgnoreCase( "true" ) || str.equalsIgnoreCase( "yes" ) || str.equalsIgnoreCase( "1" ) )
				return true;
			if( str.equalsIgnoreCase( "false" ) || str.equalsIgnoreCase( "no" ) || str.equalsIgnoreCase( "0" ) )
				return false;
			
			throw new Error( String.format( Messages.Errors_53, attribName, str ) );
		}
		
		return false;
	}

	/**
	 * Adds an attribute that must not already exist; a duplicate throws an Error instead of
	 * overwriting. The node must be an Element, otherwise the cast throws ClassCastException.
	 */
	public static void putStrAttr( Node node, String attribName, String value )
	{
		Element elem = ( Element ) node;
		if( elem.hasAttribute( attribName ) )
			throw new Error( String.format( Messages.Errors_54, attribName, elem.getNodeName() ) );
		
		elem.setAttribute( attribName, value );
	}
	
	/**
	 * With overwrite false an existing value is kept without complaint, unlike the three-argument
	 * form, which throws.
	 */
	public static void putStrAttr( Node node, String attribName, String value, boolean overwrite )
	{
		Element elem = ( Element ) node;
		if( overwrite || !elem.hasAttribute( attribName ) )
			elem.setAttribute( attribName, value );
	}
	
	/**
	 * Stored in decimal, the form getIntAttr parses back; for example -5 is written as "-5".
	 */
	public static void putIntAttr( Node node, String attribName, int value )
	{
		putStrAttr( node, attribName, Integer.toString( value ) );
	}
	
	public static void putIntAttr( Node node, String attribName, int value, boolean overwrite )
	{
		putStrAttr( node, attribName, Integer.toString( value ), overwrite );
	}

	public static void putCharAttr( Node node, String attribName, char value )
	{
		putStrAttr( node, attribName, Character.toString( value ) );
	}
	
	public static void putCharAttr( Node node, String attribName, char value, boolean overwrite )
	{
		putStrAttr( node, attribName, Character.toString( value ), overwrite );
	}

	/**
	 * Written as "true" or "false", which getBoolAttr reads back.
	 */
	public static void putBoolAttr( Node node, String attribName, boolean value )
	{
		putStrAttr( node, attribName, ( value? "true" : "false" ) );
	}
	
	public static void putBoolAttr( Node node, String attribName, boolean value, boolean overwrite )
	{
		putStrAttr( node, attribName, ( value? "true" : "false" ), overwrite );
	}
	
	/**
	 * Takes a string name of an attribute which should be stored
	 * as an XML Attribute on the XML element node and maps it into
	 * either one of a set of supported SWT Colors used for primitive
	 * GUI manipulation, or the name of a color preference in the GUI.
	 * If the node does not have the
	 * corresponding attribute, then the answer depends upon
	 * the value of the {@code isReq}. If the attribute is
	 * required, an Error is thrown. If it is not required, 
	 * the method will return {@code null}.
	 * @param node XML node that is supposedly the owner of the atttribute
	 * which is to be read
	 * @param attribName String name of the attribute which is supposed to be stored
	 * @param isReq {@code true} if the attribute must be there; {@code false} otherwise
	 * @return {@code org.eclipse.swt.graphics.Color SWT Color or a String of a user color}; or {@code null}
	 * @throws Error supplied color name is invalid
	 */
	public static Object getColorAttr( Node node, String attribName, boolean isReq )
	{
		// A missing optional attribute returns null before the tables are touched, so that path
		// needs no Display.
		String colName = getStrAttr( node, attribName, isReq );
		if( colName == null )
			return null;
		
		// Both tables are built on first use and then kept for the rest of the process.
		// initColorRegistry reads Display.getCurrent, so the first lookup must run on the SWT UI
		// thread.
		if( st_regColors == null )
			initColorRegistry( );
		if( st_mapPrefNameByColorName == null )
			initColorPrefRegistry( );

		// Preference names are checked first. The caller must test whether the result is a Color
		// or a String.
		String prefName = st_mapPrefNameByColorName.get( colName );
		if( prefName == null )
		{
			Color color = st_regColors.get( colName );
			if( color == null )
				throw new Error( String.format( Messages.Errors_55, colName ) );
			
			// This is a primitive palette color that we use for vanilla GUI things like "Red"....
			return color;
		}
		else
		{
			// This is a STRING that can be used to GET the color from the preference store registry.
			return prefName;
		}
	}
	
	/**
	 * Keys are the exact lower-case names accepted in XML; lookups are case-sensitive, so "Red" is
	 * not found.
	 */
	private static ColorRegistry st_regColors = null;
	private static void initColorRegistry( )
	{
		st_regColors = new ColorRegistry( );
		
		Display display = Display.getCurrent( );
		
		// Some foundation colors
		st_regColors.put( "defback", display.getSystemColor( SWT.COLOR_WIDGET_BACKGROUND ).getRGB() );
		
		// Primitive palette for vanilla colors the GUI might use but that are not intended to be user colors.
		st_regColors.put( "blue", display.getSystemColor( SWT.COLOR_BLUE ).getRGB() );
		st_regColors.put( "cyan", display.getSystemColor( SWT.COLOR_CYAN ).getRGB() );
		st_regColors.put( "gray", display.getSystemColor( SWT.COLOR_GRAY ).getRGB() );
		st_regColors.put( "green", display.getSystemColor( SWT.COLOR_GREEN ).getRGB() );
		st_regColors.put( "magenta", display.getSystemColor( SWT.COLOR_MAGENTA ).getRGB() );
		st_regColors.put( "red", display.getSystemColor( SWT.COLOR_RED ).getRGB() );
		st_regColors.put( "yellow", display.getSystemColor( SWT.COLOR_YELLOW ).getRGB() );
		st_regColors.put( "darkblue", display.getSystemColor( SWT.COLOR_DARK_BLUE ).getRGB() );
		st_regColors.put( "darkcyan", display.getSystemColor( SWT.COLOR_DARK_CYAN ).getRGB() );
		st_regColors.put( "darkgray", display.getSystemColor( SWT.COLOR_DARK_GRAY ).getRGB() );
		st_regColors.put( "darkgreen", display.getSystemColor( SWT.COLOR_DARK_GREEN ).getRGB() );
		st_regColors.put( "darkmagenta", display.getSystemColor( SWT.COLOR_DARK_MAGENTA ).getRGB() );
		st_regColors.put( "darkred", display.getSystemColor( SWT.COLOR_DARK_RED ).getRGB() );
		st_regColors.put( "darkyellow", display.getSystemColor( SWT.COLOR_DARK_YELLOW ).getRGB() );
		st_regColors.put( "white", display.getSystemColor( SWT.COLOR_WHITE ).getRGB() );
		st_regColors.put( "black", display.getSystemColor( SWT.COLOR_BLACK ).getRGB() );
	}
	
	/**
	 * Maps XML color names to preference keys; the caller resolves the actual color from the
	 * preference store.
	 */
	private static HashMap<String, String> st_mapPrefNameByColorName = null;
	private static void initColorPrefRegistry( )
	{
		st_mapPrefNameByColorName = new HashMap<String, String>( );

		st_mapPrefNameByColorName.put( "deffore", "com.intel.debugger.ui.property.StdForeColor" );
		st_mapPrefNameByColorName.put( "enhanced", "com.intel.debugger.ui.property.EnhForeColor" );
		st_mapPrefNameByColorName.put( "disabled", "com.intel.debugger.ui.property.DisForeColor" );
	}
	
	/**
	 * Retrieves the requested child of the parent node and (optionally) 
	 * makes sure that only one of it exists.
	 * @param node Parent node node of which should be queried
	 * @param nodeName String name of the child node which should be found
	 * @param isUnique {@code true} if there should be only one of these children.
	 * @return A child Node, or {@code null}
	 */
	public static Node getChildNode( Node node, String nodeName, boolean isUnique )
	{
		// With isUnique false the first match is returned at once. With isUnique true the whole
		// list is scanned and a second match throws an Error. No match gives null in either mode,
		// and names must match exactly.
		Node result = null;
		
		NodeList list = node.getChildNodes( );
		if( list == null )
			return null;
		
		for( int i = 0; i < list.getLength(); i++ )
		{
			if( list.item( i ).getNodeName( ).equals( nodeName ) )
			{
				if( result == null && !isUnique )
					return list.item( i );
				if( result == null  && isUnique )
					result = list.item( i );
				else if( result != null && isUnique )
					throw new Error( String.format( Messages.Errors_56, nodeName, node.getNodeName() ) );
			}
		}
		
		return result;
	}
}
