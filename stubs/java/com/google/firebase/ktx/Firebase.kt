// Stand-in for the older Firebase KTX entry object (com.google.firebase.ktx.Firebase).
package com.google.firebase.ktx

object Firebase
