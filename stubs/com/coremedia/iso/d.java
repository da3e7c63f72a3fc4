// Stand-in for the JSON reader the pay SDK's bank data source is built with (named com.coremedia.iso.d in the code).
package com.coremedia.iso;

public final class d {
}
