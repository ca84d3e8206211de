// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.ads

class Reward(@JvmField val type: String)
