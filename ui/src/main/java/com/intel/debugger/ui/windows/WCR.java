package com.intel.debugger.ui.windows;

/* 
 * A window contribution record.
 * Basically it just bundles some data together that is related to a contribution
 * of a window.
 *
 */
public class WCR
{
	// Flags
	public final static int VIEW            = 0x00001000;	// normal view
	/**
	 * VIEW_MULTI and VIEW_PERMANENT are mutually exclusive, as are VIEW and EDITOR. The
	 * constructor throws an Error if either pair is set together.
	 */
	public final static int VIEW_MULTI      = 0x00000001;	// view can be instantiated multiple times
	public final static int VIEW_PERMANENT  = 0x00000002;	// permanent view

	public final static int EDITOR          = 0x00002000;	// normal editor

	public final static int ALL_FLAGS       = 0x0000ffff;
	
	private String m_sTypeId;
	private String m_sSiteId;
	private Class<?> m_clsWindow;
	private int m_nFlags;

    /* Constructor
     */
	public WCR(String sWndTypeId, String sSiteId, Class<?> clsWindow, int nFlags)
	{
		m_sTypeId = sWndTypeId;
		m_clsWindow = clsWindow;
		m_sSiteId = sSiteId;
		m_nFlags  = nFlags;
		
		/* check for contradicting flags */
		if(((m_nFlags & VIEW_MULTI) != 0) && ((m_nFlags & VIEW_PERMANENT) != 0))
		{
			throw new Error(Messages.Errors_82);
		}
		if(((m_nFlags & VIEW) != 0) && ((m_nFlags & EDITOR) != 0))
		{
			throw new Error(Messages.Errors_83);
		}
	}

    public String getWndTypeId()
    {
		return m_sTypeId;
	}

    public Class<?> getWndClass()
    {
    	return m_clsWindow;
    }
	
    public String getSiteId()
    {
		return m_sSiteId;
	}
	
        /**
         * Returns only the masked bits; test the result against zero, e.g. getFlags(VIEW_MULTI) !=
         * 0.
         */
        public int getFlags(int nFlagMask)
        {
		return m_nFlags & nFlagMask;
	}
}
