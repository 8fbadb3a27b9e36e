package com.garlaren.beneficiary.model.scheme_list

/** An entry of a list the server sends; no field of it is read. */
class SiteDatum
