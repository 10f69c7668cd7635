package unnamed

/** Session access the auth screen is given; SessionInteractor implements it. */
interface LoginApi
