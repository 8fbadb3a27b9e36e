package com.garlaren.beneficiary.model.my_scheme

/** An entry of a list the server sends; no field of it is read. */
class CartDatum
